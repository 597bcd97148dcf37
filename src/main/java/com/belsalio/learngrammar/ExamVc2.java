/*
 * Shows multiple-choice exam questions from a local database, one at a time, and lets the user
 * move through them, pick an option from A to D, submit it, bookmark it, or open its answer
 * screen. onCreate picks the list of question ids from the intent extra. eo_index points into that
 * list, ExamId mirrors the current id, eo holds the loaded question, and selectA2D holds the
 * chosen letter; initForm refreshes the views from these. When an interstitial ad is loaded, the
 * answer button first plays a loading animation, then shows the ad, and only the ad's close
 * handler reloads the question and opens AnswerVc2. Native ads are re-requested on every fourth
 * question index.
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

public class ExamVc2 extends AppCompatActivity implements GestureDetector.OnGestureListener {

    /**
     * Question ids in display order, chosen once in onCreate; when it is empty, the action buttons
     * are hidden and their listeners are never set.
     */
    private ArrayList<String> lst=null;
    /**
     * Question currently shown, replaced on every initForm call; it is null when the lookup for
     * the id returned nothing.
     */
    private ExamModel eo=null;
    private DBHelper db=null;
    /**
     * Position of the current question in lst; next and swipe handlers wrap it at both ends.
     */
    private int eo_index=0;
    RadioGroup radioGroup;
    /**
     * Letter of the picked option, taken from the first character of the checked button's label;
     * it is reset to empty whenever a four-option question is loaded.
     */
    private String selectA2D="";
    /**
     * Id of the current question, kept separately so the interstitial close handler can reload it
     * after the form was loaded with id "0".
     */
    private String ExamId="0";
    /**
     * Rewarded-ad counter: it is raised by earned rewards and by a failed rewarded load, and the
     * rewarded close handler spends one to open the answer screen.
     */
    private int coinCount;

   //广告控件管理
    private AdLoader adLoader;
    /**
     * Native ad now bound to the template; it is destroyed when a newer one replaces it and in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Receives the activity's touch events through onTouchEvent; of its callbacks, only onFling
     * acts.
     */
    GestureDetector detector;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";

    //激励广告类
    private RewardedAd rewardedAd;
    /**
     * True while a rewarded request is pending, so startRewardedAd does not start a second one.
     */
    boolean isLoading;
    private static final String REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";
    //全屏广告 admob
    private InterstitialAd interstitialAd;
    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_vc2);

        // Coins start at zero for each activity instance and are not saved anywhere.
        coinCount=0;

        Context context=getApplicationContext();
        db=new DBHelper(context);

        LottieAnimationView anim=findViewById(R.id.loadingAnimationView);
        // The animation stays hidden until the answer-with-ad flow makes it visible.
        anim.setVisibility(View.INVISIBLE);  //隐藏

        detector=new GestureDetector( this, this);

        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }});

        // Built once and reused: each later refresh calls loadAd on this same loader, and the
        // loaded callback swaps the ad shown in the template.
        adLoader = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // The ad shown before is replaced, so it is destroyed.
                        if (ExamVc2.this.nativeAd != null) {
                            ExamVc2.this.nativeAd.destroy();
                        }
                        ExamVc2.this.nativeAd = nativeAd;
                        // Show the ad.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Hide the ad template on failure.
                        TemplateView template = findViewById(R.id.my_template);
                        template.setVisibility(View.INVISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setRequestCustomMuteThisAd(true)
                        .build())
                .build();

        // First native ad request, made as the screen opens.
        adLoader.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        AdRequest request=new AdRequest.Builder().build();
        // The interstitial is requested up front so the answer button can check isLoaded and
        // choose the ad path.
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdFailedToLoad(int errorCode) {
            }

            // After the ad is dismissed: hide the animation, reload the current question by ExamId
            // (playLoadingAnimation had replaced it with id "0"), open the answer screen, then
            // request the next interstitial.
            public void onAdClosed() {
                LottieAnimationView anim=findViewById(R.id.loadingAnimationView);
                anim.setVisibility(View.INVISIBLE);

                initForm(ExamId);
                showAnswer();
                startInterstitialAd();
            }
        });

        //获取Intent对象
        Intent intent = getIntent();
        // The caller must pass this extra. Its suffix picks the list: an id ending in RAND gives a
        // random list, one ending in SC gives the bookmarked list, and any other value is used as
        // a type id.
        String sID = intent.getStringExtra("extra_data");

        final ImageButton btnSc=findViewById(R.id.btnSc);
        final ImageButton btnAnswer=findViewById(R.id.btnAnswer);
        final ImageButton btnNext=findViewById(R.id.btnNext);
        ImageButton btnCommit=findViewById(R.id.btnCommit);

        if (sID.endsWith("RAND")){
            lst=db.getRandExamList();
        }else if (sID.endsWith("SC")){
            lst=db.getExamListBySc();
        }else{
            lst=db.getExamListByTypID(sID);
        }

        // With at least one id, the first question is shown and the listeners are wired; the index
        // stays 0, matching lst.get(0).
        if(lst.size()>0){
            initForm(lst.get(0));
            ExamId=lst.get(0);

            btnSc.setVisibility(View.VISIBLE);
            btnAnswer.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);

            //下一题
            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    playMp3("ding.m4a");

                    Context context=getApplicationContext();
                    // getNetWorkInfo returns -1 when there is no usable connection, and then the
                    // tap only shows a toast.
                    final int iNet=getNetWorkInfo(context);

                    if(iNet==-1){
                        Toast.makeText(ExamVc2.this, "请先联网后使用！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Wraps forward: with 5 ids, index 4 goes back to 0.
                    if(eo_index<lst.size()-1){
                        eo_index++;
                    }else{
                        eo_index=0;
                    }

                    ExamId=lst.get(eo_index);
                    initForm(lst.get(eo_index));

                    // The native ad is refreshed on indices divisible by 4, for example 0, 4 and
                    // 8; wrapping back to 0 also triggers a refresh.
                    if(adLoader!=null&&(eo_index%4)==0) {
                        adLoader.loadAd(new PublisherAdRequest.Builder().build());
                    }
                }
            });

            //收藏
            btnSc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");
                    // The bookmark is toggled by negating the stored value, so a second tap
                    // restores the first sign; a stored 0 stays 0.
                    String sSql="UPDATE SAFETY_TOPIC SET BOOKMARK=-BOOKMARK WHERE ID="+eo.getId();
                    db.exeSQL(sSql);
                }
            });

            //看答案
            btnAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");

                    Context context=getApplicationContext();
                    final int iNet=getNetWorkInfo(context);

                    if(iNet==-1){
                        Toast.makeText(ExamVc2.this, "请先联网后使用！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Ad path: the animation's end handler shows the interstitial, and its close
                    // handler opens the answer. Without a loaded ad, a new ad is requested and the
                    // answer opens at once.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        playLoadingAnimation("loading.json",true);
                    } else {
                        startInterstitialAd();
                        showAnswer();
                    }

                }
            });
            //提交答案
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMp3("ding.m4a");

                    Context context=getApplicationContext();
                    final int iNet=getNetWorkInfo(context);

                    if(iNet==-1){
                        Toast.makeText(ExamVc2.this, "请先联网后使用！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // isWrong is true when the pick is wrong. The chosen letter is compared by
                    // endsWith against the stored answer letter.
                    boolean isWrong=!selectA2D.endsWith(eo.getSelectA2D());
                    if(!isWrong){

                        // The statement has no WHERE clause, so every row of SAFETY_TOPIC_GRADE
                        // gets its correct count raised.
                        String sSql="UPDATE SAFETY_TOPIC_GRADE SET OCS=OCS+1 ";
                        db.exeSQL(sSql);
                        Toast.makeText(ExamVc2.this, "正确", Toast.LENGTH_SHORT).show();
                    }else{
                        // Wrong answers raise the error count across the whole grade table in the
                        // same way.
                        String sSql="UPDATE SAFETY_TOPIC_GRADE SET ECS=ECS+1 ";
                        db.exeSQL(sSql);

                        // Both branches show the same toast; only the second also requests a new
                        // interstitial, because none is ready.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            Toast.makeText(ExamVc2.this, "错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ExamVc2.this, "错误", Toast.LENGTH_SHORT).show();
                            startInterstitialAd();
                        }

                    }
                }
            });

            // 获取RadioButton所在的RadioGroup对象
            radioGroup= findViewById(R.id.RG);
            // 设置RadioGroup的选择事件监听器
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    //radioGroup.getCheckedRadioButtonId()为获取到的RadioButton的索引键
                    selectRadioButton();
                }
            });



        }else{
            // No ids found: all four action buttons are hidden and only a toast is shown.
            btnSc.setVisibility(View.INVISIBLE);
            btnAnswer.setVisibility(View.INVISIBLE);
            btnNext.setVisibility(View.INVISIBLE);
            btnCommit.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "没有查询到数据", Toast.LENGTH_SHORT).show();
        }



    }

    /**
     * Sends the stored letter and the explanation as one string. REORDER_TO_FRONT brings an
     * existing AnswerVc2 forward instead of stacking a new one. eo must be non-null here.
     */
    private void showAnswer(){
        Intent intent = new Intent(ExamVc2.this, AnswerVc2.class);
        intent.putExtra("extra_data", "答案： "+eo.getSelectA2D()+"\n\n"+eo.getAnswer());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * The path names a Lottie asset. Speed 2 plays at double rate, and repeat count 1 plays the
     * animation twice before the end callback fires.
     */
    private void playLoadingAnimation(String animationAssetPath, final boolean showRegisterOnComplete) {
        final LottieAnimationView loadingAnimationView = findViewById(R.id.loadingAnimationView);
        loadingAnimationView.setAnimation(animationAssetPath);
        loadingAnimationView.setVisibility(View.VISIBLE);
        loadingAnimationView.setSpeed(2);
        loadingAnimationView.setRepeatCount(1);

        loadingAnimationView.playAnimation();

        // Old listeners are removed first, so repeated taps do not stack end handlers that would
        // each show the ad.
        loadingAnimationView.removeAllAnimatorListeners();
        loadingAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The form is loaded with id "0" before the ad shows; the interstitial's close
                // handler restores the real question from ExamId.
                initForm("0");
                interstitialAd.show();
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
     * Looks up the question by id, stores it in eo and fills the views. A null result hides the
     * options and all four buttons and blanks the topic text.
     */
    private void initForm(String id){
        TextView topic=findViewById(R.id.topic);
        RadioButton rb_a=findViewById(R.id.rb_a);
        RadioButton rb_b=findViewById(R.id.rb_b);
        RadioButton rb_c=findViewById(R.id.rb_c);
        RadioButton rb_d=findViewById(R.id.rb_d);
        final ImageButton btnCommit=findViewById(R.id.btnCommit);
        final ImageButton btnSc=findViewById(R.id.btnSc);
        final ImageButton btnAnswer=findViewById(R.id.btnAnswer);
        final ImageButton btnNext=findViewById(R.id.btnNext);

        eo= db.getExamFromID(id);
        if(eo==null){
            rb_a.setVisibility(View.INVISIBLE);
            rb_b.setVisibility(View.INVISIBLE);
            rb_c.setVisibility(View.INVISIBLE);
            rb_d.setVisibility(View.INVISIBLE);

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
        // Shows the 1-based position, so index 2 in a list of 10 reads "3 / 10 :   " followed by
        // the question text.
        topic.setText((eo_index+1)+" / "+lst.size()+" :   "+eo.getTopic());

        ArrayList<String> arra2d=eo.getA2d();

        btnSc.setVisibility(View.VISIBLE);
        btnAnswer.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);

        // Options appear only when exactly four are stored. Otherwise the options and the submit
        // button are hidden, while next, answer and bookmark stay visible.
        if(arra2d.size()==4){
            rb_a.setText("A: "+arra2d.get(0));
            rb_b.setText("B: "+arra2d.get(1));
            rb_c.setText("C: "+arra2d.get(2));
            rb_d.setText("D: "+arra2d.get(3));

            rb_a.setVisibility(View.VISIBLE);
            rb_b.setVisibility(View.VISIBLE);
            rb_c.setVisibility(View.VISIBLE);
            rb_d.setVisibility(View.VISIBLE);

            // Clears the previous pick so a new question starts unanswered. Unchecking fires the
            // group's listener, so the stored letter is cleared after it.
            rb_a.setChecked(false);
            rb_b.setChecked(false);
            rb_c.setChecked(false);
            rb_d.setChecked(false);
            selectA2D="";

            btnCommit.setVisibility(View.VISIBLE);
        }else{
            rb_a.setVisibility(View.INVISIBLE);
            rb_b.setVisibility(View.INVISIBLE);
            rb_c.setVisibility(View.INVISIBLE);
            rb_d.setVisibility(View.INVISIBLE);
            btnCommit.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Reads the checked button's label, such as "C: …", and keeps its first character, here "C",
     * which the submit handler compares with the stored letter.
     */
    private void selectRadioButton(){
        String sRadio=((RadioButton)findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
        selectA2D=sRadio.substring(0,1);
    }

    /**
     * Asks before showing an ad: cancel does nothing, and confirm loads id "0" and shows the
     * interstitial, whose close handler then reloads the question and opens the answer.
     */
    private void commonDialog(String sTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ExamVc2.this);
        //设置标题
        builder.setTitle(sTitle);
        //设置提示信息
        builder.setMessage("观看广告后才可查看答案解析！");

        //添加取消按钮
        builder.setNegativeButton("再思考一下", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        //添加确定按钮
        builder.setPositiveButton("立即观看", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                initForm("0");
                interstitialAd.show();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch reaching the activity goes to the gesture detector, and its result is
        // returned as handled or not.
        return this.detector.onTouchEvent(event);
    }

    /**
     * A new rewarded ad is created only when there is none or it is not ready; isLoading is set
     * before the request and cleared by either callback.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(this,REWARDED_AD_UNIT_ID);
            isLoading = true;
            rewardedAd.loadAd(
                    new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onRewardedAdLoaded() {
                            // Ad successfully loaded.
                            isLoading = false;
                        }

                        @Override
                        public void onRewardedAdFailedToLoad(int errorCode) {
                            // Ad failed to load.
                            isLoading = false;
                            // A failed load still adds one coin to coinCount.
                            addCoins(1);
                        }
                    });

        }
    }

    /**
     * Starts a load only when no rewarded ad is ready and none is pending.
     */
    private void startRewardedAd() {
        if (!rewardedAd.isLoaded() && !isLoading) {
            loadRewardedAd();
        }
    }

    private void addCoins(int coins) {
        coinCount += coins;
    }

    private int getCoins() {
        return coinCount;
    }

    /**
     * Adds i rather than replacing the count, so setCoins(-1) spends one coin.
     */
    private void setCoins(int i) {
        coinCount += i;
    }

    /**
     * Does nothing unless the rewarded ad is loaded; the callback below reacts to its close and
     * its reward.
     */
    private void showRewardedVideo() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    // On close, the current question is reloaded, the next rewarded ad is
                    // requested, and one coin is spent to open the answer screen if any are held.
                    initForm(ExamId);

                    loadRewardedAd();
                    if(getCoins()>0){
                        setCoins(-1);
                        showAnswer();
                    }

                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display
                }


                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                    addCoins(reward.getAmount());
                }
            };
            rewardedAd.show(ExamVc2.this, adCallback);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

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

    /**
     * A horizontal move of more than 120 pixels changes the question. For example, down at x=400
     * and up at x=250 gives 150, which goes to the previous question. Vertical moves of more than
     * 120 only refresh the native ad. It always returns false.
     */
    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        float x1 = downEvent.getX(),
                x2 = currentEvent.getX(),
                y1 = downEvent.getY(),
                y2 = currentEvent.getY();
        // An empty list has no question to move to, so the fling is ignored.
        if(lst.size()==0) {
            return false;
        }

        if ((x1 - x2) > 120 && Math.abs(velocityX) > 0) {

            playMp3("sou.m4a");

            // Wraps backward: from index 0, it goes to the last id.
            if(eo_index>=1){
                eo_index--;
            }else{
                eo_index=lst.size()-1;
            }
            ExamId=lst.get(eo_index);
            initForm(lst.get(eo_index));

            if(adLoader!=null&&(eo_index%4)==0) {
                adLoader.loadAd(new PublisherAdRequest.Builder().build());
            }


        } else if ((x2 - x1) > 120 && Math.abs(velocityX) > 0) {

            playMp3("sou.m4a");

            // function when you sweep from left to right

            if(eo_index<lst.size()-1){
                eo_index++;
            }else{
                eo_index=0;
            }
            ExamId=lst.get(eo_index);
            initForm(lst.get(eo_index));

            if(adLoader!=null&&(eo_index%4)==0) {
                adLoader.loadAd(new PublisherAdRequest.Builder().build());
            }

        } else if ((y1 - y2) > 120 && Math.abs(velocityY) > 0) {
            if(adLoader!=null) {
                adLoader.loadAd(new PublisherAdRequest.Builder().build());
            }

        } else if ((y2 - y1) > 120 && Math.abs(velocityY) > 0) {
            if(adLoader!=null) {
                adLoader.loadAd(new PublisherAdRequest.Builder().build());
            }

        }

        return false;
    }

    /**
     * Returns 0 for mobile data and 1 for Wi-Fi. It returns -1 for no active network and also for
     * any other connection type, and callers treat -1 as offline.
     */
    public int getNetWorkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        int netType = -1;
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
     * Plays an asset sound with a new player on each call. The player releases itself when
     * playback completes, and a missing or unreadable asset throws IOException, which releases it
     * at once.
     */
    private void playMp3(String sFile) {
        MediaPlayer mp = new MediaPlayer();
        AssetManager assetManager = getResources().getAssets();
        try {
            AssetFileDescriptor afd = assetManager.openFd(sFile);//assets目录下音频文件名
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.prepare();
            mp.start();

        } catch (IOException e) {
            mp.release();
            e.printStackTrace();
        }
    }

    /**
     * Used where an interstitial should show at once; when none is ready, it falls back to
     * requesting a rewarded ad.
     */
    private void showInterstitial() {
        // Show the ad if it is ready. Otherwise toast and request a rewarded ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(ExamVc2.this, "Ad did not load", Toast.LENGTH_SHORT).show();
            startRewardedAd();
        }

    }

    /**
     * Requests a new interstitial only when none is loading or loaded, so repeated calls do not
     * issue duplicate requests.
     */
    private void startInterstitialAd() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest request=new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    @Override
    protected void onDestroy() {
        // The bound native ad is destroyed before the activity itself is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
