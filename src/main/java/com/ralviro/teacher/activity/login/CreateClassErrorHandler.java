/*
 * Singleton OnError that forwards every request error to CreateClassActivity's static
 * teacher-level error handler.
 */
package com.ralviro.teacher.activity.login;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public enum CreateClassErrorHandler implements OnError{
    INSTANCE;

    @Override
    public void onError(ErrorInfo error) {
        CreateClassActivity.handleTeacherLevelError(error);
    }
}
