package com.ralviro.teacher.util;

import android.os.Build;

/**
 * Device brand, model and Android version, for the usage points.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
