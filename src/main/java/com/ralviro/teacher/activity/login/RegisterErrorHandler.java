/*
 * OnError adapter that keeps one RegisterActivity and forwards each request error it receives to
 * that activity's handleRegisterError method.
 */
package com.ralviro.teacher.activity.login;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class RegisterErrorHandler implements OnError {
    private final RegisterActivity activity;

    public RegisterErrorHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo error) {
        activity.handleRegisterError(error);
    }
}
