/*
 * Looks up the launcher through the package manager instead of naming it, runs it through setup,
 * and collects its view tree once. It then waits until no shown Lottie view is still loading or
 * playing, and prints each shown view that has an id.
 */
package com.belsalio.learngrammar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does: the manifest's launcher activity, under Robolectric. When its
 * animations have ended, it prints each visible view's id and text. Not in the default test run:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity, failing
        // the run.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(launcher, launch).setup().get().findViewById(android.R.id.content);

        List<View> views = new ArrayList<>();
        // Collected once, before the wait, so views added afterwards are not printed.
        collect(screen, views);
        // A shown Lottie view counts as unfinished while it has no composition yet or is still
        // animating; hidden ones are ignored.
        Screens.idleUntil(() -> views.stream().noneMatch(view -> view instanceof LottieAnimationView
                && view.isShown() && (((LottieAnimationView) view).getComposition() == null
                || ((LottieAnimationView) view).isAnimating())));

        System.out.println("Started " + launcher.getSimpleName() + ":");
        for (View view : views) {
            // Skips the content root and views without an id, since getResourceEntryName needs a
            // real resource id.
            if (view.isShown() && view != screen && view.getId() != View.NO_ID) {
                // Views that are not text views print their content description; when the text is
                // null, only the name is printed.
                CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
                System.out.println("  " + app.getResources().getResourceEntryName(view.getId()) + (text == null ? "" : ": " + text));
            }
        }
    }

    /**
     * Depth-first, parent before children, so the printout follows layout order.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
