package com.ralviro.teacher.util;

import android.os.SystemClock;

/**
 * Guards against double taps: a click may proceed only when the last accepted one is at least
 * MIN_CLICK_DELAY_TIME ms ago.
 */
public class ClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when the click may proceed (and it then counts as the last click), false for a too-quick repeat.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
