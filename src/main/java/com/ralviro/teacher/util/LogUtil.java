package com.ralviro.teacher.util;

import android.util.Log;

/**
 * The app's logger: thin static wrappers around android.util.Log. LogUtils and EduLog delegate here.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
