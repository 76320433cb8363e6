package com.ralviro.teacher.util;

/**
 * Error logging as NetClient and the score screens call it; delegates to LogUtil.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void error(String msg) {
        LogUtil.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
