/*
 * Adapts the OnError callback so a failed request's ErrorInfo goes unchanged to
 * onGetTitleInfoError on the StudentScoreActivity given at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class StudentScoreActivityTitleErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final StudentScoreActivity activity;

    public StudentScoreActivityTitleErrorHandler(StudentScoreActivity studentScoreActivity) {
        this.activity = studentScoreActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetTitleInfoError(errorInfo);
    }
}
