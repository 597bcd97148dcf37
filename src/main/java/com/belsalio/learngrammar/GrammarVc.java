/*
 * Opens the app's start screen. It goes full screen, hides the action bar, starts the Mobile Ads
 * SDK and Umeng analytics, and loads a banner ad. A welcome Lottie animation plays on the logo
 * view. When it ends, it shows two image buttons that open MainActivity and LearnWordsActivity,
 * each with extra_data set to STUDY. The window helpers at the end set or clear system bar and
 * fullscreen flags on this activity's window.
 */
package com.belsalio.learngrammar;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class GrammarVc extends AppCompatActivity {
    private AdView adView;
    private AdLoader adLoader;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_GRAMMAR_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_vc);

        setTheme(R.style.AppTheme);
        // 设置全屏
        setFullscreen(true);
        // 取消标题栏
        getSupportActionBar().hide();

        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Umeng is set up with an app key, a channel name and the phone device type; the last
        // argument, the push secret, is empty.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "HUAWEI", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Pages are then recorded by the analytics SDK on its own, with no manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The two menu buttons are made visible only by this animation's end callback.
        playSuccessAnimation("welcome.json");

        adView = findViewById(R.id.ad_view);
        // Requests from the listed test device are served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        ImageButton yfbtn = findViewById(R.id.imageButtonYf);
        yfbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GrammarVc.this, MainActivity.class);
                intent.putExtra("extra_data", "STUDY");
                // SINGLE_TOP reuses the target activity if it is already at the top of the stack
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        ImageButton wordbtn  = findViewById(R.id.imageButtonWord);
        wordbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GrammarVc.this, LearnWordsActivity.class);
                intent.putExtra("extra_data", "STUDY");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Plays the named animation on the logo view and, when it ends, shows both menu buttons.
     * Listeners are added without clearing old ones, so each further call on the same view adds
     * one more end callback.
     */
    private void playSuccessAnimation(String fileName) {
        LottieAnimationView animationView = findViewById(R.id.logoAnimationView);
        animationView.setAnimation(fileName);

        animationView.setVisibility(View.VISIBLE);
        animationView.setSpeed(1);
        animationView.playAnimation();

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ImageButton btn = findViewById(R.id.imageButtonYf);
                btn.setVisibility(View.VISIBLE);
                ImageButton btn1 = findViewById(R.id.imageButtonWord);
                btn1.setVisibility(View.VISIBLE);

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

    /**
     * Makes the status bar transparent and lets the layout extend under it; with
     * translucentNavigation the navigation bar gets the same. From API 21 this uses bar colors and
     * layout flags, on API 19–20 the translucent window flags, and below 19 it changes nothing.
     */
    public void setStatusBar(boolean translucentNavigation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (translucentNavigation) {
                // Translucent navigation bar
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (translucentNavigation) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /* 设置是否全屏 */
    private void setFullscreen(boolean fullscreen) {
        // Sets or clears FLAG_FULLSCREEN and leaves the other window flags as they are; the
        // changed params apply only once they are passed back through setAttributes.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (fullscreen) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /* 设置是否透明导航 */
    private void setTranslucentNavigation(boolean navigation) {
        // Same read, change and write-back pattern as setFullscreen, applied to the translucent
        // navigation flag.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (navigation) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
