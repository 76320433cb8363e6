package com.ralviro.teacher.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network type for the usage points.
 */
public class NetUtils {

    /**
     * The active network's type name ("WIFI", "MOBILE", ...), or "NONE" when there is none.
     */
    public static String netWork(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName();
    }
}
