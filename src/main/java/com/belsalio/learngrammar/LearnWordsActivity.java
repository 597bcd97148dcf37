/*
 * Shows the word-learning menu. Three image buttons open LearnWordsModeVc, GameWordsModeVc and
 * SystemConfigVc, each with extra_data set to STUDY and FLAG_ACTIVITY_SINGLE_TOP, so a screen
 * already on top is reused. At start one native ad is requested. When it loads, it is kept and
 * shown in the template view; when loading fails, the template is hidden. onDestroy releases the
 * kept ad.
 */
package com.belsalio.learngrammar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class LearnWordsActivity extends AppCompatActivity {
    private AdLoader adLoader;
    private UnifiedNativeAd nativeAd;
    private static final String ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_words);

        ImageButton wordbtn  = findViewById(R.id.btnLearnWords);
        wordbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnWordsActivity.this, LearnWordsModeVc.class);
                intent.putExtra("extra_data", "STUDY");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        ImageButton game  = findViewById(R.id.btntest);
        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnWordsActivity.this, GameWordsModeVc.class);
                intent.putExtra("extra_data", "STUDY");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        ImageButton systemfg  = findViewById(R.id.btnsys);
        systemfg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnWordsActivity.this, SystemConfigVc.class);
                intent.putExtra("extra_data", "STUDY");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        // The ad options ask for custom mute-this-ad support on the native ad.
        adLoader = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Kept so that onDestroy can destroy it.
                        LearnWordsActivity.this.nativeAd = nativeAd;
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

        // The only ad request this activity makes, so at most one ad is held.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Releases the kept ad before the activity is torn down; the field stays null when no ad
        // has loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
