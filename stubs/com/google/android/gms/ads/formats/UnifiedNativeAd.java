package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server, so no
 * ad ever loads. A native ad, of which none is ever made.
 */
public abstract class UnifiedNativeAd {
    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
