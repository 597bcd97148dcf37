package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server, so no
 * ad ever loads. Options of a native ad, which no server reads.
 */
public class NativeAdOptions {
    public static class Builder {
        /**
         * Ignores the flag, unlike the SDK's builder.
         */
        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
