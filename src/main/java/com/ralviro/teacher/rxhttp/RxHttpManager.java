/*
 * Builds the one OkHttpClient that RxHttp uses and sets its defaults, so init must run before any
 * request is made. The client keeps cookies in a folder under the external cache directory and
 * uses 30-second timeouts. It runs the logging interceptor before the token-expiry interceptor.
 * Every request gets an authorization header from shared preferences as its parameters are
 * assembled.
 */
package com.ralviro.teacher.rxhttp;

import android.app.Application;
import android.text.TextUtils;

import com.ralviro.teacher.util.SharedPrefenceUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.converter.XmlConverter;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {

    public static IConverter fastJsonConverter = FastJsonConverter.create();
    public static IConverter xmlConverter = XmlConverter.create();

    public static void init(Application application) {
        File cacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cacheDirectory))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new TokenInterceptor(application))
                .build();

        RxHttp.init(okHttpClient, false);
        RxHttp.setConverter(FastJsonConverter.create());
        // Runs for each request, so the header uses the token stored at send time, not the one
        // stored at init.
        RxHttp.setOnParamAssembly(p -> {
            p.getMethod();
            String authorization = SharedPrefenceUtils.getAuthorization(application);
            if (!TextUtils.isEmpty(authorization)) {
                return p.addHeader("authorization", authorization);
            }
            // With no stored token the header is still sent, with an empty value.
            return p.addHeader("authorization", "");
        });
    }
}
