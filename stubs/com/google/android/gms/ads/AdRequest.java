package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server, so no
 * ad ever loads. An ad request: it carries nothing, as no server reads it.
 */
public class AdRequest {
    public static class Builder {
        /**
         * Ignores the id, unlike the SDK's builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
