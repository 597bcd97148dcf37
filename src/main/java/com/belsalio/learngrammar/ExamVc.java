/*
 * Shows one multiple-choice question at a time from a list of question IDs chosen by the
 * "extra_data" intent string. The user moves through the list with Next or with horizontal flings,
 * and both ends wrap around. Picking an option stores its leading letter, and Commit compares that
 * letter to the stored answer, then adds one to a right or wrong counter in the grade table.
 * Show-answer opens AnswerVc2 directly when no interstitial is ready; otherwise it plays a loading
 * animation, shows the interstitial, and opens the answer only when that ad closes. The fields eo,
 * eo_index and ExamId carry the current question between these paths, and the native ad is
 * reloaded at every fourth position and on vertical flings.
 */
package com.belsalio.learngrammar;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.belsalio.learngrammar.DbHelper.DBHelper;
import com.belsalio.learngrammar.ViewModel.ExamModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Receives gesture callbacks itself, so the detector created in onCreate passes flings straight to
 * onFling in this class.
 */
public class ExamVc extends AppCompatActivity implements GestureDetector.OnGestureListener
{

    /**
     * Question IDs in display order, filled once in onCreate. Every navigation path keeps eo_index
     * inside 0..size-1 by wrapping.
     */
    private ArrayList<String> lst=null;
    /**
     * The question on screen, replaced by each initForm call with whatever getExamFromID returns,
     * null included.
     */
    private ExamModel eo=null;
    private DBHelper db=null;
    /**
     * Zero-based position in lst. It is shown to the user as eo_index+1 and also drives the
     * every-fourth native ad reload.
     */
    private int eo_index=0;
    /**
     * First character of the checked option's text, or empty after initForm clears the choices.
     */
    private String selectA2D="";
    /**
     * ID of the question the user is on. The ad close handlers rebuild the form from it after
     * initForm("0") has replaced the display.
     */
    private String ExamId="0";
    GestureDetector detector;
    RadioGroup radioGroup;
    private InterstitialAd  interstitialAd;
    private static final String INTERSTITIAL_AD_UNIT_ID="YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String REWARDED_AD_UNIT_ID="YOUR_REWARDED_AD_UNIT_ID";
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    private AdLoader adLoader;
    private UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_vc);
        // The coin balance starts at zero for each new activity instance; rewarded-ad callbacks
        // add to it and spending takes from it.
        coinCount=0;

        Context context = getApplicationContext();
        db=new DBHelper(context);
        // Kept hidden until playLoadingAnimation shows it; the interstitial close handler hides it
        // again.
        LottieAnimationView loadingAnimationView = findViewById(R.id.loadingAnimationView);
        loadingAnimationView.setVisibility(View.INVISIBLE);

        detector=new GestureDetector(this,this);

        // The completion callback does nothing, so the ad requests below are issued without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The loader is kept in a field so navigation can reuse it to fetch a new native ad for
        // the same template.
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // The ad shown before is replaced, so it is destroyed.
                if (ExamVc.this.nativeAd != null) {
                    ExamVc.this.nativeAd.destroy();
                }
                ExamVc.this.nativeAd = nativeAd;
                TemplateView template = findViewById(R.id.my_template);
                template.setNativeAd(nativeAd);
                template.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            // On failure the template is hidden rather than left showing an empty or stale ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                TemplateView template = findViewById(R.id.my_template);
                template.setVisibility(View.INVISIBLE);
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
               .setRequestCustomMuteThisAd(true)
               .build())
               .build();

        // First native ad request; later ones come from Next and from flings.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Created and loaded once here; startInterstitialAd requests the next ad after each use so
        // one can be ready for the following show-answer tap.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        final AdRequest adRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // onAdClosed is the only place the answer page opens after an interstitial has been shown.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode){
            }

            @Override
            public void onAdClosed(){
                // Hides the animation, restores the current question from ExamId because
                // initForm("0") replaced it before the ad, then opens the answer and queues
                // another interstitial.
                LottieAnimationView loadingAnimationView = findViewById(R.id.loadingAnimationView);
                loadingAnimationView.setVisibility(View.INVISIBLE);

                initForm(ExamId);
                showAnswer();
                startInterstitialAd();

            }
        });

        Intent intent = getIntent();
        // The extra is matched by suffix: ending in "RAND" loads a random list, ending in "SC"
        // loads bookmarked questions, and anything else is passed as a type ID.
        String TypId = intent.getStringExtra("extra_data");

        ImageButton btnSc=findViewById(R.id.btnSc);
        ImageButton btnAnswer=findViewById(R.id.btnAnswer);
        ImageButton btnNext=findViewById(R.id.btnNext);
        ImageButton btnCommit=findViewById(R.id.btnCommit);

        if(TypId.endsWith("RAND")){
            lst=db.getRandExamList();
        }else if(TypId.endsWith("SC")){
            lst=db.getExamListBySc();  //查询收藏的
        }else{
            lst=db.getExamListByTypID(TypId);
        }
        // With an empty list all buttons are hidden and no listeners are attached; onFling also
        // returns early in that case.
        if(lst.size()>0)
        {
            // Uses eo_index 0, which is still its starting value here, so the header reads "1 /
            // n".
            initForm(lst.get(0));
            ExamId=lst.get(0);
            // Commit's visibility is left to initForm, which shows it only for questions with
            // exactly four options.
            btnSc.setVisibility(View.VISIBLE);
            btnAnswer.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");
                    Context context = getApplicationContext();
                    // getNetWorkInfo returns -1 when there is no active network, or when the
                    // network is neither mobile nor Wi-Fi.
                    if (getNetWorkInfo(context) == -1) {
                        Toast.makeText(ExamVc.this, "请先联网后使用！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Wraps forward. With 5 questions, index 4 goes back to 0.
                        if (eo_index < lst.size()-1) {
                            eo_index += 1;
                        } else {
                            eo_index = 0;
                        }
                        ExamId = lst.get(eo_index);
                        initForm(lst.get(eo_index));

                        // Reloads the native ad when the new index is a multiple of 4 (0, 4, 8…),
                        // so wrapping back to 0 also triggers a reload.
                        if(adLoader!=null) {
                                if (eo_index%4==0) {adLoader.loadAd(new PublisherAdRequest.Builder().build());}
                        }
                    }
                }
            });
            btnSc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");
                    // Flips the sign of BOOKMARK for the current question, so a second tap
                    // restores the old value. The ID is joined straight into the SQL text.
                    db.exeSQL("UPDATE SAFETY_TOPIC SET BOOKMARK=-BOOKMARK WHERE ID=" + eo.getId());
                }
            });
            btnAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");
                    Context context = getApplicationContext();
                    if (getNetWorkInfo(context) == -1) {
                        Toast.makeText(ExamVc.this, "请先联网后使用！", Toast.LENGTH_SHORT).show();
                    } else {
                        // A loaded ad starts the animation, whose end handler shows the ad, and
                        // the answer follows in onAdClosed. Without a loaded ad, a new one is
                        // requested and the answer opens at once.
                        if(interstitialAd!=null) {
                            if(interstitialAd.isLoaded()) {
                                playLoadingAnimation("loading.json",true);
                            }else{
                                startInterstitialAd();
                                showAnswer();
                            }
                        }else{
                            startInterstitialAd();
                            showAnswer();
                        }
                    }
                }
            });

            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");
                    Context context = getApplicationContext();
                    if (getNetWorkInfo(context) == -1) {
                        Toast.makeText(ExamVc.this, "请先联网后使用！", Toast.LENGTH_SHORT).show();
                    } else {
                        // isWrong is true when the chosen letter does not end with the stored
                        // answer letter. A right answer is counted in OCS and a wrong one in ECS.
                        boolean isWrong = !selectA2D.endsWith(eo.getSelectA2D());
                        // When nothing is picked, selectA2D is empty, so any non-empty stored
                        // letter makes the answer count as wrong.
                        if (!isWrong) {
                            //打成绩
                            db.exeSQL("UPDATE SAFETY_TOPIC_GRADE SET OCS=OCS+1 ");
                            Toast.makeText(ExamVc.this, "正确", Toast.LENGTH_SHORT).show();
                        } else {
                            //打成绩
                            db.exeSQL("UPDATE SAFETY_TOPIC_GRADE SET ECS=ECS+1 ");
                            // Every branch shows the same "wrong" toast. When no interstitial is
                            // loaded, one is also requested so it may be ready for a later
                            // show-answer tap.
                            if(interstitialAd!=null) {
                                if(interstitialAd.isLoaded()) {
                                    Toast.makeText(ExamVc.this, "错误", Toast.LENGTH_SHORT).show();
                                }else{
                                    startInterstitialAd();
                                    Toast.makeText(ExamVc.this, "错误", Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                startInterstitialAd();
                                Toast.makeText(ExamVc.this, "错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

            // The listener is attached only when the list has questions, matching the button
            // listeners above.
            radioGroup=findViewById(R.id.RG);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    selectRadioButton();
                }
            });
        }
        else
        {
            btnSc.setVisibility(View.INVISIBLE);
            btnAnswer.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);
            btnCommit.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "没有查询到数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the answer text from the stored letter and the explanation of eo. REORDER_TO_FRONT
     * brings an AnswerVc2 already in the task forward instead of stacking another copy.
     */
    private void showAnswer(){
        Intent intent=new Intent(this,AnswerVc2.class);
        intent.putExtra("extra_data","答案： "+eo.getSelectA2D()+"\n\n"+ eo.getAnswer());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Loads the question for Id into eo and fills the view. A null result hides every option and
     * button and blanks the topic. Callers pass "0" before showing an ad, and the screen then
     * shows whatever getExamFromID returns for that ID.
     */
    private void initForm(String Id)
    {
        TextView topic=findViewById(R.id.topic);  //题目
        RadioButton rba=findViewById(R.id.rb_a);   //A
        RadioButton rbb=findViewById(R.id.rb_b);
        RadioButton rbc=findViewById(R.id.rb_c);
        RadioButton rbd=findViewById(R.id.rb_d);
        ImageButton btnCommit=findViewById(R.id.btnCommit);

        ImageButton btnSc=findViewById(R.id.btnSc);
        ImageButton btnAnswer=findViewById(R.id.btnAnswer);
        ImageButton btnNext=findViewById(R.id.btnNext);

        // Each later step reads eo, so everything that touches eo depends on this lookup.
        eo = db.getExamFromID(Id);
        if(eo==null){
            rba.setVisibility(View.INVISIBLE);
            rbb.setVisibility(View.INVISIBLE);
            rbc.setVisibility(View.INVISIBLE);
            rbd.setVisibility(View.INVISIBLE);
            btnCommit.setVisibility(View.INVISIBLE);
            btnSc.setVisibility(View.INVISIBLE);
            btnAnswer.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);

            topic.setText("");
            topic.setTextSize(30);

            return;
        }

        topic.setTextSize(14);
        topic.setVisibility(View.VISIBLE);
        // For example, eo_index 2 in a list of 10 gives "3 / 10 :   " followed by the topic.
        topic.setText((eo_index+1)+" / "+lst.size()+" :   "+eo.getTopic());

        ArrayList<String> a2d=eo.getA2d();

        btnSc.setVisibility(View.VISIBLE);
        btnAnswer.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);

        // Only a question with exactly four options gets visible choices and a Commit button; any
        // other count hides them all.
        if(a2d.size()==4)
        {
            // The "A: ".."D: " prefixes matter, because selectRadioButton reads the first
            // character of this text as the chosen letter.
            rba.setText("A: "+a2d.get(0));    //A
            rbb.setText("B: "+a2d.get(1));
            rbc.setText("C: "+a2d.get(2));
            rbd.setText("D: "+a2d.get(3));

            rba.setVisibility(View.VISIBLE);
            rbb.setVisibility(View.VISIBLE);
            rbc.setVisibility(View.VISIBLE);
            rbd.setVisibility(View.VISIBLE);

            // Clears the previous question's ticks so the next choice starts from nothing
            // selected. Unchecking fires the group's listener, so the stored letter is cleared
            // after it.
            rba.setChecked(false);
            rbb.setChecked(false);
            rbc.setChecked(false);
            rbd.setChecked(false);
            selectA2D="";

            btnCommit.setVisibility(View.VISIBLE);
        }
        else
        {
            rba.setVisibility(View.INVISIBLE);
            rbb.setVisibility(View.INVISIBLE);
            rbc.setVisibility(View.INVISIBLE);
            rbd.setVisibility(View.INVISIBLE);

            btnCommit.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Runs on every change in the radio group and turns the checked button into the letter stored
     * in selectA2D.
     */
    private void selectRadioButton()
    {
        int radioButtonId=radioGroup.getCheckedRadioButtonId();
        //根据id，找到radioButton
        RadioButton radioButton=findViewById(radioButtonId);
        //取选项文字的首字母（A-D）

        selectA2D=radioButton.getText().toString().substring(0,1);
    }

    /**
     * The negative button only closes the dialog. The positive one blanks the form and shows the
     * interstitial, whose close handler restores the question.
     */
    private void commonDialog(String sTitle) {
        AlertDialog.Builder commonDialog = new AlertDialog.Builder(this);
        commonDialog.setTitle(sTitle);
        commonDialog.setMessage("观看广告后才可查看答案解析！");
        commonDialog.setNegativeButton("再思考一下",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        commonDialog.setPositiveButton("立即观看",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        initForm("0");

                        interstitialAd.show();
                    }
                });
        commonDialog.create().show();
    }

    /**
     * Shows the full-screen animation and, when it finishes, blanks the form and shows the
     * interstitial. The answer is opened later by the ad's close handler.
     */
    private void playLoadingAnimation(String animationAssetPath, boolean isSoundEnabled) {
        final LottieAnimationView ani = findViewById(R.id.loadingAnimationView);

        ani.setAnimation(animationAssetPath);
        ani.setVisibility(View.VISIBLE);

        //播放速度 快进2倍
        ani.setSpeed(2.0f);
        // A repeat count of 1 plays the animation twice; at double speed that takes about the
        // length of a single normal run before onAnimationEnd fires.
        ani.setRepeatCount(1);

        ani.playAnimation();
        // Earlier listeners are removed first, so repeated show-answer taps leave only one end
        // handler and show the ad only once per run.
        ani.removeAllAnimatorListeners();
        ani.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                    // Replaces the question before the ad appears; onAdClosed restores it from
                    // ExamId.
                    initForm("0");
                    interstitialAd.show();
            }
            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }
    //----------------------------------
    private RewardedAd rewardedAd;
    /**
     * True from the moment a rewarded load is requested until it succeeds or fails;
     * startRewardedAd checks it to avoid a second request.
     */
    boolean isLoading;
    private int coinCount;

    /**
     * Creates a new RewardedAd only when there is none or the current one has not loaded, so a
     * ready ad is never discarded.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(this, REWARDED_AD_UNIT_ID);

            isLoading=true;
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // Ad successfully loaded.
                    isLoading=false;

                }

                @Override
                public void onRewardedAdFailedToLoad(int errorCode) {
                    // Ad failed to load.
                    isLoading=false;
                    // A failed load still adds one coin, which lets the close handler in
                    // showRewardedVideo open the answer later without a reward.
                    addCoins(1);
                }
            };
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        }
    }

    /**
     * Expects rewardedAd to exist already, because it calls isLoaded on it before deciding whether
     * to load.
     */
    private void startRewardedAd() {
        // Request a rewarded ad if one isn't already loaded or loading.
        if (!rewardedAd.isLoaded() && !isLoading) {
            loadRewardedAd();
        }
    }

    private void addCoins(int coins) {
        coinCount=coinCount+coins;
    }
    private int getCoins(){
        return coinCount;
    }

    /**
     * Adds the argument to the balance, so setCoins(-1) spends one coin.
     */
    private void setCoins(int coins){
        coinCount=coinCount+coins;
    }

    /**
     * Does nothing unless a rewarded ad has finished loading.
     */
    private void showRewardedVideo() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    // Restores the current question, requests the next rewarded ad, and spends one
                    // coin to open the answer if the balance is positive.
                    initForm(ExamId);

                    // Ad closed.
                    loadRewardedAd();

                    if(getCoins()>0) {
                        setCoins(-1);
                        showAnswer();
                    }

                }

                //视频观看完后增加金币
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // Adds the reward amount, which the close handler that follows can then spend.
                    addCoins(reward.getAmount());
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                }
            };
            rewardedAd.show(this, adCallback);
        }
    }
    //----------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes through the detector, and its return value decides whether the event
        // counts as handled.
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A horizontal move of more than 120 pixels is checked before a vertical one. For example,
        // start x 400 and end x 200 give a difference of 200, so the app goes to the previous
        // question. Any velocity other than zero passes the velocity test, and the method always
        // returns false.
        float start_position_x = e1.getX();
        float end_position_x = e2.getX();
        float start_position_y = e1.getY();
        float end_position_y = e2.getY();

        if(lst.size() == 0){
            return false;
        }
        if((start_position_x - end_position_x) > 120 &&Math.abs(velocityX) >0)
        {
            playMp3("sou.m4a");
            // Wraps backward: from index 0 it goes to the last index, lst.size()-1.
            if (eo_index < 1) {
                eo_index = lst.size() -1;
            } else {
                eo_index -= 1;
            }
            ExamId = lst.get(eo_index);
            initForm(lst.get(eo_index));

            if(adLoader!=null) {
                if (eo_index%4==0) {adLoader.loadAd(new PublisherAdRequest.Builder().build());}
            }

        }
        else if((end_position_x - start_position_x) >120 && Math.abs(velocityX) >0){
            playMp3("sou.m4a");
            // Wraps forward in the same way as the Next button.
            if (eo_index < lst.size()-1) {
                eo_index += 1;
            } else {
                eo_index = 0;
            }
            ExamId = lst.get(eo_index);
            initForm(lst.get(eo_index));

            if(adLoader!=null) {
                if (eo_index%4==0) {adLoader.loadAd(new PublisherAdRequest.Builder().build());}
            }

        }else if( (start_position_y-end_position_y) >120 && Math.abs(velocityY)>0){
            // A vertical fling of more than 120 pixels in either direction only reloads the native
            // ad and leaves the question unchanged.
            if(adLoader!=null) {adLoader.loadAd(new PublisherAdRequest.Builder().build());}
        }else if( (end_position_y-start_position_y) >120 && Math.abs(velocityY)>0){
            if(adLoader!=null) {adLoader.loadAd(new PublisherAdRequest.Builder().build());}
        }

        return false;
    }
    // 检查网络状态
    public int getNetWorkInfo(Context context) {
        // 返回值 -1：没有网络  0：移动网络  1：WIFI网络（其他类型也返回-1）
        int netType = -1;
        // getActiveNetworkInfo gives null when there is no active network, which returns -1
        // straight away.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context .CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            netType = 0;
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }
        return netType;
    }

    /**
     * Uses a new MediaPlayer for each sound. It is released when playback completes, or at once if
     * the asset cannot be opened or prepared.
     */
    private void playMp3(String name){
        MediaPlayer mediaPlayer=new MediaPlayer();
        AssetManager assetManager=this.getResources().getAssets();

        try{
            AssetFileDescriptor assetFileDescriptor=assetManager.openFd(name);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // The descriptor is closed only after setDataSource has been given its file, offset
            // and length.
            assetFileDescriptor.close();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            // prepare is synchronous, so start follows on the same thread with no prepared
            // listener.
            mediaPlayer.prepare();
            mediaPlayer.start();
        }catch (IOException e){
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial when it is ready; otherwise shows a toast and asks for a rewarded ad
     * instead.
     */
    private void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            startRewardedAd();
        }
    }

    /**
     * Requests a new ad only when none is loading or already loaded, so repeated calls do not
     * restart a pending request.
     */
    private void startInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last native ad shown in the template before the activity is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
