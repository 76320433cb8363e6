/*
 * Shows a toast for a network error, chosen from an error category and a server code. For the
 * no-network category, it checks the device's active network to pick the wording. Cancellation
 * shows nothing, and any failure while choosing or showing the message is only printed.
 */
package com.ralviro.teacher.rxhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralviro.teacher.util.ToastUtil;

/**
 *  用于处理网络错误
 */

public class ErrorHelper {
    /*没有网络*/
    public static final int NoNetwork = -1;
    /*网络慢*/
    public static final int NetWork_Slow = 1;
    /*取消*/
    public static final int CANCELL = 0;

    public static void getMessage(int errorType, String errorCode, Context context) {
        try {
            if (context != null) {
                if (errorType == NoNetwork) {
                    if (hasInternet(context)) {
                        ToastUtil.showToast(context, "请检查网络连接！");
                    } else {
                        ToastUtil.showToast(context, "网络连接失败");
                    }
                } else if (errorType == CANCELL) {
                    // 取消时不提示
                } else if (errorType == NetWork_Slow) {
                    // A null errorCode throws here, and the catch below swallows it, so no toast
                    // is shown.
                    if (errorCode.equals("404") || errorCode.equals("422") || errorCode.equals("401") || errorCode.equals("500")) {
                        ToastUtil.showToast(context, "服务器异常");
                    } else {
                        ToastUtil.showToast(context, "请检查网络连接！");
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so callers never see a failure from this
            // method.
            e.printStackTrace();
        }
    }

    public static boolean hasInternet(Context context) {
        // The flag starts true and becomes false only when there is no active network or it is
        // reported unavailable.
        boolean flag = true;
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            flag = false;
        } else {
            info.isRoaming();
        }
        return flag;
    }
}
