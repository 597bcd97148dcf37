package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics, which no registry here serves: it records nothing.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    /**
     * Ignores the mode, unlike Umeng's setter.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
