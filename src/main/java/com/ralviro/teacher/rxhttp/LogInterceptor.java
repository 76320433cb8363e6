package com.ralviro.teacher.rxhttp;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the request line of every RxHttp call, then passes the call on unchanged.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "RxHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        return chain.proceed(request);
    }
}
