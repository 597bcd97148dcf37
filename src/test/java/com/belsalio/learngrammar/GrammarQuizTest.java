/*
 * Drives the grammar quiz under Robolectric by tapping views and reading shown texts, toasts,
 * started intents and database tallies. openTenses and startQuiz chain the screens: a menu tap
 * records an intent, and startQuiz checks that it targets ExamVc2 before building the quiz from
 * it. The expectations rest on the bundled questions, such as the five Tenses questions, the first
 * with answer B.
 */
package com.belsalio.learngrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsalio.learngrammar.DbHelper.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrammarQuizTest {
    /**
     * The Robolectric application, used as the context for fresh DBHelper instances and for the
     * connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens the grammar menu and taps the topic "3 -- Tenses 时态": questions 11 to 15. */
    private ExamVc2 openTenses() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView topics = menu.findViewById(R.id.examList);
        // Position 2 is the third line of examList, "3 -- Tenses 时态", so the quiz starts with
        // extra_data "3".
        topics.performItemClick(null, 2, 2);
        return startQuiz(Screens.started(menu));
    }

    private ExamVc2 startQuiz(Intent intent) {
        // Fails fast if the tap started some other screen, before any quiz is built.
        assertEquals(ExamVc2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExamVc2.class, intent).setup().get();
    }

    private static String topic(ExamVc2 quiz) {
        return ((TextView) quiz.findViewById(R.id.topic)).getText().toString();
    }

    @Test
    public void menuTopicStartsItsQuiz() {
        ExamVc2 quiz = openTenses();
        // Topic text is the 1-based position, a slash, the count, then the question: here question
        // 1 of 5.
        assertEquals("1 / 5 :   He ___ to school every day.", topic(quiz));
        assertEquals("B: goes", ((TextView) quiz.findViewById(R.id.rb_b)).getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnCommit).getVisibility());
    }

    @Test
    public void menuButtonsStartRandomAndBookmarkQuizzes() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btnRand).performClick();
        // RAND gives a quiz of ten questions, the first shown as 1 / 10.
        assertTrue(topic(startQuiz(Screens.started(menu))).startsWith("1 / 10 :   "));
        menu.findViewById(R.id.btnSc).performClick();
        // The bookmark quiz is not built here; bookmarkMovesTheQuestionInAndOutOfTheBookmarkList
        // covers it.
        assertEquals("SC", Screens.started(menu).getStringExtra("extra_data"));
    }

    @Test
    public void commitTellsRightOrWrongAndCountsIt() {
        ExamVc2 quiz = openTenses();
        quiz.findViewById(R.id.rb_b).performClick();
        quiz.findViewById(R.id.btnCommit).performClick();
        assertEquals("正确", ShadowToast.getTextOfLatestToast());

        // A second commit on the same question counts again, this time as wrong, so one question
        // adds to both tallies.
        quiz.findViewById(R.id.rb_c).performClick();
        quiz.findViewById(R.id.btnCommit).performClick();
        assertEquals("错误", ShadowToast.getTextOfLatestToast());

        // The next question's answer is C, but its form starts with no pick.
        quiz.findViewById(R.id.btnNext).performClick();
        quiz.findViewById(R.id.btnCommit).performClick();
        assertEquals("错误", ShadowToast.getTextOfLatestToast());

        DBHelper db = new DBHelper(app);
        // One right and two wrong: the B commit, then the C commit and the commit with no pick.
        assertEquals("答对：1 道", db.getExamGRADE(1));
        assertEquals("答错：2 道", db.getExamGRADE(0));
    }

    @Test
    public void answerButtonOpensTheAnswerView() {
        ExamVc2 quiz = openTenses();
        quiz.findViewById(R.id.btnAnswer).performClick();
        Intent intent = Screens.started(quiz);
        assertEquals(AnswerVc2.class.getName(), intent.getComponent().getClassName());

        AnswerVc2 answer = Robolectric.buildActivity(AnswerVc2.class, intent).setup().get();
        assertEquals("答案： B\n\n一般现在时，主语为第三人称单数，动词加 -es。",
                ((TextView) answer.findViewById(R.id.answer)).getText().toString());
    }

    @Test
    public void nextAndFlingsWrapAround() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Captures the shadow of every MediaPlayer created from here on, so the sounds can be
        // counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ExamVc2 quiz = openTenses();
        // Four taps move from question 1 to question 5.
        for (int i = 0; i < 4; i++) {
            quiz.findViewById(R.id.btnNext).performClick();
        }
        assertTrue(topic(quiz).startsWith("5 / 5 :   I ___ you tomorrow."));
        quiz.findViewById(R.id.btnNext).performClick();
        assertTrue(topic(quiz).startsWith("1 / 5 :   He ___"));

        // A right-to-left fling goes back, from the first question to the last.
        long now = SystemClock.uptimeMillis();
        quiz.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0), -1000, 0);
        assertTrue(topic(quiz).startsWith("5 / 5 :   "));
        // The opposite fling, left to right with positive velocity, goes forward and wraps from 5
        // to 1.
        quiz.onFling(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0),
                MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 100, 0), 1000, 0);
        assertTrue(topic(quiz).startsWith("1 / 5 :   "));

        // Each press and fling played a sound, and every player let go of its native resources.
        assertEquals(7, players.size());
        for (ShadowMediaPlayer player : players) {
            // END is the state a MediaPlayer enters after release.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void bookmarkMovesTheQuestionInAndOutOfTheBookmarkList() {
        ExamVc2 quiz = openTenses();
        // Built directly rather than through the SC button, so it can be started twice.
        Intent bookmarks = new Intent(app, ExamVc2.class).putExtra("extra_data", "SC");

        // The first tap bookmarks question 1, so the bookmark quiz holds exactly that question.
        quiz.findViewById(R.id.btnSc).performClick();
        assertEquals("1 / 1 :   He ___ to school every day.", topic(startQuiz(bookmarks)));

        // A second tap on the same question removes the bookmark and leaves the bookmark quiz
        // empty.
        quiz.findViewById(R.id.btnSc).performClick();
        ExamVc2 empty = startQuiz(bookmarks);
        assertEquals("没有查询到数据", ShadowToast.getTextOfLatestToast());
        // INVISIBLE, not GONE: the hidden buttons keep their space in the layout.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.btnCommit).getVisibility());
    }

    @Test
    public void withoutNetworkCommitCountsNothing() {
        ExamVc2 quiz = openTenses();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        quiz.findViewById(R.id.rb_b).performClick();
        quiz.findViewById(R.id.btnCommit).performClick();
        assertEquals("请先联网后使用！", ShadowToast.getTextOfLatestToast());
        // The right answer B was refused, so the right tally stays at zero.
        assertEquals("答对：0 道", new DBHelper(app).getExamGRADE(1));
    }
}
