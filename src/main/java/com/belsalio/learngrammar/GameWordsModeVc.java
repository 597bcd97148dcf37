/*
 * Runs a word quiz. Tapping play resets the streak and fills one prompt and four answer buttons
 * from the study word list. Each answer button compares its own position (1–4) with iCorrect. A
 * correct tap adds to iSuccess and plays the success animation, whose end callback loads the next
 * question, so a run chains until a wrong tap. A wrong tap plays the failure animation, whose end
 * brings back the play button. The stored best score is read and raised only through setSuccess. A
 * native ad is requested at start, on each play and after each correct answer.
 */
package com.belsalio.learngrammar;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.belsalio.learngrammar.DbHelper.DBHelper;
import com.belsalio.learngrammar.ViewModel.WordModel;

import java.util.ArrayList;
import java.util.Random;

public class GameWordsModeVc extends AppCompatActivity {
    /**
     * Opened in onCreate; every later method reads words and the best score through it, and those
     * methods are only reached from listeners set up after it is assigned.
     */
    private DBHelper db = null;
    /**
     * Reloaded from the database on each call to initWordForm; that method stops early when it is
     * null.
     */
    private ArrayList<WordModel> list = null;
    private int wordIndex = 0;
    private AdLoader adLoader;
    /**
     * Latest native ad shown; the one before is destroyed when a new ad arrives, and this one in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Position 1–4 of the button holding the right word for the current question; it is 0 between
     * the reset and the assignment in initWordForm, which matches no button.
     */
    private int iCorrect = 0;
    /**
     * Correct answers in the current run; only the play button resets it, so the failure callbacks
     * can still store and show the run's score.
     */
    private int iSuccess = 0;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_words_mode_vc);
        Context context = getApplicationContext();

        db = new DBHelper(context);

        // One loader serves every later request, so each new ad passes through the loaded callback
        // below and replaces the held one.
        adLoader = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // The ad shown before is replaced, so it is destroyed.
                        if (GameWordsModeVc.this.nativeAd != null) {
                            GameWordsModeVc.this.nativeAd.destroy();
                        }
                        GameWordsModeVc.this.nativeAd = nativeAd;
                        // Show the ad.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Hide the ad template when no ad could be loaded.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setVisibility(View.INVISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setRequestCustomMuteThisAd(true)
                        .build())
                .build();

        // First request, made as the screen opens, before any run has started.
        adLoader.loadAd(new AdRequest.Builder().build());

        Button btnPlay = findViewById(R.id.btnPlay);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The run starts at 0 before the label is written, so the label shows the stored
                // best and a current score of 0.
                iSuccess = 0;
                Button btn = findViewById(R.id.btnPlay);
                btn.setVisibility(View.INVISIBLE);

                LottieAnimationView aniView = findViewById(R.id.AnimationView);
                aniView.setVisibility(View.INVISIBLE);
                LottieAnimationView aniFailView = findViewById(R.id.FailureAnimationView);
                aniFailView.setVisibility(View.INVISIBLE);
                LottieAnimationView aniSuccessView = findViewById(R.id.SuccessAnimationView);
                aniSuccessView.setVisibility(View.INVISIBLE);

                initWordForm(0);

                TextView text = findViewById(R.id.word_s);
                text.setVisibility(View.VISIBLE);
                // With iSuccess at 0, setSuccess returns the larger of the stored best and 0 and
                // writes only if 0 is larger.
                text.setText("最好成绩："+setSuccess(iSuccess)+"  当前："+iSuccess);

                if (adLoader != null) {
                    // Asks for a fresh ad for each new run; it replaces the one shown.
                    adLoader.loadAd(new PublisherAdRequest.Builder().build());
                }
            }
        });

        Button btn1 = findViewById(R.id.btnWord1);
        Button btn2 = findViewById(R.id.btnWord2);
        Button btn3 = findViewById(R.id.btnWord3);
        Button btn4 = findViewById(R.id.btnWord4);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 1 counts as correct only when initWordForm put the right word at position
                // 1; the other three listeners differ only in the position they compare.
                if (iCorrect == 1) {
                    iSuccess +=1;
                    playSuccessAnimation("success.json");
                } else {
                    playFailureAnimation("failure.json");
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iCorrect == 2) {
                    iSuccess +=1;
                    playSuccessAnimation("success.json");
                } else {
                    playFailureAnimation("failure.json");
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iCorrect == 3) {
                    iSuccess +=1;
                    playSuccessAnimation("success.json");
                } else {
                    playFailureAnimation("failure.json");
                }
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iCorrect == 4) {
                    iSuccess +=1;
                    playSuccessAnimation("success.json");
                } else {
                    playFailureAnimation("failure.json");
                }
            }
        });

        TextView text = findViewById(R.id.word_s);
        text.setVisibility(View.VISIBLE);
        // Before any run the label shows only the best score; setSuccess with 0 here returns the
        // larger of the stored best and 0.
        text.setText("最好成绩："+setSuccess(iSuccess));
    }

    /**
     * Fills the prompt and the four answer buttons for one question and records the right button
     * in iCorrect. The prompt and all four words come from fixed positions 10, 12, 3 and 17 of the
     * list, so it must hold at least 18 entries. On a null list nothing changes, iCorrect
     * included.
     */
    private void initWordForm(int iPatition) {
        list = db.getStudyWords();
        if(list == null) {
            return;
        }
        // Cleared so that no button matches until the new position is set below.
        iCorrect = 0;

        TextView word_word = findViewById(R.id.word_word);
        word_word.setText("");
        WordModel studyWord = list.get(10);
        word_word.setText(studyWord.getMs()+"\n\n");

        Button word_btn1 = findViewById(R.id.btnWord1);
        Button word_btn2 = findViewById(R.id.btnWord2);
        Button word_btn3 = findViewById(R.id.btnWord3);
        Button word_btn4 = findViewById(R.id.btnWord4);

        // Three distinct numbers from 1 to 4, of which only ret[1] is used, as the correct button.
        // The count (3) never exceeds the range size (4), so the result is never null here.
        int[] ret = randomArray(1, 4, 3);

        System.out.println("Word: "+studyWord.getWord());
        WordModel studyWord1 = list.get(12);
        WordModel studyWord2 = list.get(3);
        WordModel studyWord3 = list.get(17);
        // The button at this random position shows the correct word.
        iCorrect = ret[1];
        // Each case puts the right word at position ret[1] and the three others in the remaining
        // slots. For example, ret[1] = 3 swaps the right word with studyWord2, giving studyWord2,
        // studyWord1, studyWord, studyWord3. The default case handles 4, the only value left,
        // since ret holds numbers 1 to 4.
        switch (ret[1]) {
            case 1:
                word_btn1.setText(studyWord.getWord());
                word_btn2.setText(studyWord1.getWord());
                word_btn3.setText(studyWord2.getWord());
                word_btn4.setText(studyWord3.getWord());
                break;
            case 2:
                word_btn1.setText(studyWord1.getWord());
                word_btn2.setText(studyWord.getWord());
                word_btn3.setText(studyWord2.getWord());
                word_btn4.setText(studyWord3.getWord());
                break;
            case 3:
                word_btn1.setText(studyWord2.getWord());
                word_btn2.setText(studyWord1.getWord());
                word_btn3.setText(studyWord.getWord());
                word_btn4.setText(studyWord3.getWord());
                break;
            default:
                word_btn1.setText(studyWord3.getWord());
                word_btn2.setText(studyWord1.getWord());
                word_btn3.setText(studyWord2.getWord());
                word_btn4.setText(studyWord.getWord());
                break;
        }

        // Shown again because both animations hide the buttons and the prompt once an answer is
        // given.
        word_btn1.setVisibility(View.VISIBLE);
        word_btn2.setVisibility(View.VISIBLE);
        word_btn3.setVisibility(View.VISIBLE);
        word_btn4.setVisibility(View.VISIBLE);
        word_word.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the best score. When iVal beats the stored value, iVal is written first, so the
     * result is the larger of the two. For example, stored 5 and iVal 7 writes 7 to the PLAY
     * column and returns 7; iVal 3 writes nothing and returns 5. A second call with the same value
     * writes nothing more.
     */
    private int setSuccess(int iVal) {
        int iRet = db.getWordSuccess();
        if(iVal > iRet) {
            String sql = "UPDATE BUY_ST SET PLAY = " + iVal;
            db.exeSQL(sql);
            iRet = iVal;
        }

        return iRet;
    }

    /**
     * Ends a run. It hides the question at once, updates the label when the failure animation
     * starts and, at its end, brings back the play button and the idle animation.
     */
    private void playFailureAnimation(String animationName) {
        LottieAnimationView animationView = findViewById(R.id.FailureAnimationView);
        animationView.setAnimation(animationName);

        animationView.setVisibility(View.VISIBLE);
        animationView.setSpeed(1);
        animationView.playAnimation();

        Button word_btn1 = findViewById(R.id.btnWord1);
        Button word_btn2 = findViewById(R.id.btnWord2);
        Button word_btn3 = findViewById(R.id.btnWord3);
        Button word_btn4 = findViewById(R.id.btnWord4);

        word_btn1.setVisibility(View.INVISIBLE);
        word_btn2.setVisibility(View.INVISIBLE);
        word_btn3.setVisibility(View.INVISIBLE);
        word_btn4.setVisibility(View.INVISIBLE);
        TextView word_word = findViewById(R.id.word_word);
        word_word.setVisibility(View.INVISIBLE);

        // The same view is reused every round; clearing old listeners keeps earlier rounds'
        // callbacks from firing again at this animation's end.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                TextView text = findViewById(R.id.word_s);
                text.setVisibility(View.VISIBLE);
                // Stores the run's score if it beats the best, then shows both values.
                text.setText("最好成绩："+setSuccess(iSuccess)+"  当前："+iSuccess);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Button btn = findViewById(R.id.btnPlay);
                btn.setVisibility(View.VISIBLE);
                // The failure view is hidden and the idle animation is shown again; the play
                // button hid it when the run began.
                LottieAnimationView aniView = findViewById(R.id.FailureAnimationView);
                aniView.setVisibility(View.INVISIBLE);
                LottieAnimationView aniView1 = findViewById(R.id.AnimationView);
                aniView1.setVisibility(View.VISIBLE);

                TextView text = findViewById(R.id.word_s);
                text.setVisibility(View.VISIBLE);
                // Only the best is shown now, as before the first run.
                text.setText("最好成绩："+setSuccess(iSuccess));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Plays the success animation and chains to the next question. Its start hides the answered
     * question and stores the score. Its end shows both scores, loads a new question and requests
     * a new ad.
     */
    private void playSuccessAnimation(String animationName) {
        LottieAnimationView animationView = findViewById(R.id.SuccessAnimationView);
        animationView.setAnimation(animationName);

        animationView.setVisibility(View.VISIBLE);
        animationView.setSpeed(1);
        animationView.playAnimation();

        // Without this, listeners from earlier correct answers would also run at the end, each
        // calling initWordForm and loadAd again.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                TextView word_word = findViewById(R.id.word_word);
                Button word_btn1 = findViewById(R.id.btnWord1);
                Button word_btn2 = findViewById(R.id.btnWord2);
                Button word_btn3 = findViewById(R.id.btnWord3);
                Button word_btn4 = findViewById(R.id.btnWord4);

                word_btn1.setVisibility(View.INVISIBLE);
                word_btn2.setVisibility(View.INVISIBLE);
                word_btn3.setVisibility(View.INVISIBLE);
                word_btn4.setVisibility(View.INVISIBLE);
                word_word.setVisibility(View.INVISIBLE);
                // Stores a new best as soon as the answer counts, before the end callback runs.
                setSuccess(iSuccess);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TextView text = findViewById(R.id.word_s);
                text.setVisibility(View.VISIBLE);
                text.setText("最好成绩："+setSuccess(iSuccess)+"  当前："+iSuccess);

                LottieAnimationView aniView = findViewById(R.id.SuccessAnimationView);
                aniView.setVisibility(View.INVISIBLE);
                // Loads the next question, which shows the buttons again and sets the new
                // iCorrect.
                initWordForm(0);
                if (adLoader != null) {
                    adLoader.loadAd(new PublisherAdRequest.Builder().build());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /* Returns n distinct random numbers from [min, max], or null if impossible. */
    private int[] randomArray(final int min, final int max, final int n){
        // Size of the range; min 1 and max 4 give 4.
        int len = max-min+1;

        if(max < min || n > len){
            return null;
        }

        int[] source = new int[len];
        for (int i = min; i < min+len; i++) {
            source[i-min] = i;
        }

        int[] result = new int[n];
        Random rd = new Random();
        int index = 0;
        // Partial shuffle. Each pick takes a random slot among the first len entries, then len
        // shrinks and the last of those entries moves into the picked slot, so no number is picked
        // twice. For example, with source [1,2,3,4] and index 1, result[0] = 2, len becomes 3 and
        // the live part of source is [1,4,3].
        for (int i = 0; i < result.length; i++) {
            // len-- uses the old len for the remainder and then shrinks it, so source[len] below
            // is the last unpicked entry. The remainder of a negative int is negative or zero, and
            // Math.abs maps it into 0 to len-1.
            index = Math.abs(rd.nextInt() % len--);
            result[i] = source[index];
            source[index] = source[len];
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Releases the last held ad; each earlier one was destroyed when it was replaced.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
