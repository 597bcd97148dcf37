/*
 * Checks the GrammarVc welcome screen: its two buttons become visible, and each opens its part of
 * the app. idleUntil keeps pumping the main looper until the grammar button shows; the grammar
 * button opens MainActivity and the word button opens LearnWordsActivity.
 */
package com.belsalio.learngrammar;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GrammarVcTest {
    @Test
    public void welcomeAnimationRevealsButtonsThatOpenGrammarAndWords() throws Exception {
        GrammarVc activity = Robolectric.buildActivity(GrammarVc.class).setup().get();
        View grammar = activity.findViewById(R.id.imageButtonYf);
        View words = activity.findViewById(R.id.imageButtonWord);

        Screens.idleUntil(() -> grammar.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, words.getVisibility());

        grammar.performClick();
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        words.performClick();
        assertEquals(LearnWordsActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}
