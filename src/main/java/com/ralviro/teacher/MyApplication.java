/*
 * Keeps the running Application in a static field set in onCreate, and configures RxHttp there.
 * realYuMing holds the API domain that StartActivity fetches.
 */
package com.ralviro.teacher;

import android.app.Application;

import com.ralviro.teacher.rxhttp.RxHttpManager;

/**
 * The application. realYuMing (the API domain, ending in "/") is set by StartActivity once the
 * configured server has answered, before NetWorkModle or AppConstant are first loaded.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApplication instance;

    public String realYuMing;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // RxHttp's client: cookies, timeouts, logging, the 600 check and the authorization header.
        RxHttpManager.init(this);
    }
}
