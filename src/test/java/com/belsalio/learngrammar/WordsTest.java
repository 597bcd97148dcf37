/*
 * Tests the word screens against a shared database: the menu buttons' targets, the learning
 * screen's text and wrap-around, the word quiz's streak and best score, and the settings record.
 * Expected text is read back from the Words table with query, so the tests hold for whatever words
 * the data has, apart from there being twenty.
 */
package com.belsalio.learngrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belsalio.learngrammar.DbHelper.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WordsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own helper; the screens open
     * their own helpers on the same database.
     */
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
    private static final int[] WORD_BUTTONS = {R.id.btnWord1, R.id.btnWord2, R.id.btnWord3, R.id.btnWord4};

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void wordMenuButtonsStartTheirScreens() {
        LearnWordsActivity menu = Robolectric.buildActivity(LearnWordsActivity.class).setup().get();
        menu.findViewById(R.id.btnLearnWords).performClick();
        assertEquals(LearnWordsModeVc.class.getName(), Screens.started(menu).getComponent().getClassName());
        menu.findViewById(R.id.btntest).performClick();
        assertEquals(GameWordsModeVc.class.getName(), Screens.started(menu).getComponent().getClassName());
        menu.findViewById(R.id.btnsys).performClick();
        assertEquals(SystemConfigVc.class.getName(), Screens.started(menu).getComponent().getClassName());
    }

    @Test
    public void learningModeShowsOneWordAtATimeAndWraps() {
        // The decor view is the window's root, so findViewById reaches every view on the screen.
        View screen = Robolectric.buildActivity(LearnWordsModeVc.class).setup().get().getWindow().getDecorView();
        String first = text(screen, R.id.word_word);
        Cursor row = db.query("SELECT MS, ZW, S1, S2 FROM Words WHERE WORD = ?", first);
        row.moveToFirst();
        // Must match initWordForm's format: MS, ZW, a blank line, then S1 and S2.
        assertEquals(row.getString(0) + "\n" + row.getString(1) + "\n\n" + row.getString(2) + "\n" + row.getString(3),
                text(screen, R.id.word_info));
        row.close();

        screen.findViewById(R.id.btnNext).performClick();
        assertNotEquals(first, text(screen, R.id.word_word));
        // 20 words: 19 more taps bring the first back.
        for (int i = 0; i < 19; i++) {
            screen.findViewById(R.id.btnNext).performClick();
        }
        assertEquals(first, text(screen, R.id.word_word));
    }

    /** The word button that holds, or does not hold, the word whose phonetic the quiz shows. */
    private Button wordButton(View screen, boolean right) {
        // trim drops any padding around the shown phonetic before it is matched against MS.
        Cursor row = db.query("SELECT WORD FROM Words WHERE MS = ?", text(screen, R.id.word_word).trim());
        row.moveToFirst();
        String word = row.getString(0);
        row.close();
        for (int id : WORD_BUTTONS) {
            Button button = screen.findViewById(id);
            // Equality compared with right picks the correct button when right is true and any
            // other button when it is false.
            if (button.getText().toString().equals(word) == right) {
                return button;
            }
        }
        throw new AssertionError("no such button");
    }

    @Test
    public void rightWordCountsTheStreakAndWrongOneEndsTheRunButTheBestIsKept() throws Exception {
        View screen = Robolectric.buildActivity(GameWordsModeVc.class).setup().get().getWindow().getDecorView();
        // Play hides itself once a round starts.
        screen.findViewById(R.id.btnPlay).performClick();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnPlay).getVisibility());

        wordButton(screen, true).performClick();
        // The check waits until the score reads 1 and 1 and the word buttons show again.
        Screens.idleUntil(() -> text(screen, R.id.word_s).equals("最好成绩：1  当前：1")
                && screen.findViewById(R.id.btnWord1).getVisibility() == View.VISIBLE);

        // A wrong pick ends the round: Play returns, the word buttons hide, and the text drops the
        // current count but keeps the best of 1.
        wordButton(screen, false).performClick();
        Screens.idleUntil(() -> screen.findViewById(R.id.btnPlay).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnWord1).getVisibility());
        assertEquals("最好成绩：1", text(screen, R.id.word_s));

        // A fresh screen still shows best 1, so the best streak was written to the database.
        View again = Robolectric.buildActivity(GameWordsModeVc.class).setup().get().getWindow().getDecorView();
        assertEquals("最好成绩：1", text(again, R.id.word_s));
    }

    @Test
    public void settingsShowTheRecordAfreshEachTimeTheyShow() {
        // Sets the stored best directly, so the record must read 4.
        db.exeSQL("UPDATE BUY_ST SET PLAY = 4");
        ActivityController<SystemConfigVc> settings = Robolectric.buildActivity(SystemConfigVc.class).setup();
        assertEquals("单词测试最好成绩：4\n\n语法习题\n答对：0 道\n答错：0 道",
                text(settings.get().getWindow().getDecorView(), R.id.record));

        settings.pause();
        // Adds one right answer while the screen is paused; the resume alone must show it.
        db.exeSQL("UPDATE SAFETY_TOPIC_GRADE SET OCS=OCS+1 ");
        settings.resume();
        assertEquals("单词测试最好成绩：4\n\n语法习题\n答对：1 道\n答错：0 道",
                text(settings.get().getWindow().getDecorView(), R.id.record));
    }
}
