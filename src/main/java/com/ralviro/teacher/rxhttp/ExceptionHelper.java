package com.ralviro.teacher.rxhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralviro.teacher.MyApplication;
import com.ralviro.teacher.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * RxJava的异常错误的辅助类。这个类用于将RxJava中抛下来的各种网络异常转换成提示文字。<br/>
 */
public class ExceptionHelper {
    /**
     * Maps a thrown object to a user-facing string taken from the app's resources. It returns null
     * for any type not listed here, and also for null input, because instanceof is false for null.
     */
    public static <T> String handleNetworkException(T e) {
        // -1 is the marker for no match, and it makes the method return null instead of looking up
        // a resource.
        int resId = -1;
        if (e instanceof UnknownHostException) {
            // An unknown host gets one of two messages, depending on whether the device currently
            // has an available network.
            if (!isNetworkConnected(MyApplication.getInstance())) {//判断是不是断网络
                resId = R.string.network_error;
            } else {
                resId = R.string.notify_no_network;
            }
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {//判断是不是连接超时
            resId = R.string.time_out_please_try_again_later;
        } else if (e instanceof ConnectException) {//判断是不是服务器异常
            resId = R.string.esky_service_exception;
        }
        // Uses the application instance rather than a caller context, so this works without an
        // Activity.
        return resId == -1 ? null :
                MyApplication.getInstance().getString(resId);
    }

    /**
     * 判断是否有网络
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as no network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // This returns null when there is no default network, which falls through to false.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
}
