/* Stand-in for the QPCaptcha SDK: init only stores the app key; no captcha is shown. */
package com.qipeng.captcha;

import android.content.Context;

public final class QPCaptcha {

    private static final QPCaptcha INSTANCE = new QPCaptcha();

    private String appKey;

    private QPCaptcha() {
    }

    public static QPCaptcha getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        this.appKey = appKey;
    }
}
