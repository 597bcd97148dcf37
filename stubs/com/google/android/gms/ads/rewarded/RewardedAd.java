package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server, so no
 * ad ever loads. A rewarded ad: a load tells its callback that it failed, and it is never loaded, so there is
 * nothing to show.
 */
public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }

    /**
     * Fails at once on this thread; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        callback.onRewardedAdFailedToLoad(3); // no fill
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
