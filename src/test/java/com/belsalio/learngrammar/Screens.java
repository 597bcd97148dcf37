/*
 * Two static helpers for the screen tests; the private constructor keeps the class from being
 * instantiated.
 */
package com.belsalio.learngrammar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Helpers of the screen tests. */
final class Screens {
    private Screens() {
    }

    /** Idles the main looper until done holds, for five seconds at most: Lottie loads on a background thread. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms, running queued main-thread work between checks, so 500 rounds make
        // the five seconds; the assert after the loop fails the test if done never held.
        for (int waited = 0; !done.getAsBoolean() && waited < 5000; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The intent that the last tap on this screen started. */
    static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so tests call it once per tap; it
        // gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
