package com.by.yuquan.base;

import android.os.SystemClock;

public class ClickUtils {
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * True when the tap is allowed: at least MIN_DELAY_TIME ms after the last allowed tap.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
