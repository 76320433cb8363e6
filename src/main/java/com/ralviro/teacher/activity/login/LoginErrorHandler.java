/*
 * OnError adapter that keeps one LoginActivity and forwards each request error it receives to that
 * activity's handleLoginError method.
 */
package com.ralviro.teacher.activity.login;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class LoginErrorHandler implements OnError {
    private final LoginActivity activity;

    public LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ErrorInfo error) {
        activity.handleLoginError(error);
    }
}
