package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for the native ad template view, which was never published. No native ad ever loads,
 * so it is a plain, empty view that a layout can hold.
 */
public class TemplateView extends View {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad, unlike the real template, which fills its views from it.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
