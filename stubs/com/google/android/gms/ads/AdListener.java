/*
 * Only three callbacks; the SDK's AdListener also has onAdOpened and onAdClicked.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server, so no
 * ad ever loads. Listener of an ad load and of a shown ad; every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
