package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server, so no
 * ad ever loads. The reward of a watched ad.
 */
public interface RewardItem {
    /**
     * The SDK's RewardItem also has getType.
     */
    int getAmount();
}
