package com.ralviro.teacher.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name (versionName of the installed package), "" when it cannot be read.
 */
public class AppVersionUtils {

    public static String packageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
