/*
 * Adapts the OnError callback to one activity: onError forwards the ErrorInfo unchanged to
 * onNoticeHomeworkError on the StudentScoreActivity passed to the constructor.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class StudentScoreActivityNoticeErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final StudentScoreActivity activity;

    public StudentScoreActivityNoticeErrorHandler(StudentScoreActivity studentScoreActivity) {
        this.activity = studentScoreActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onNoticeHomeworkError(errorInfo);
    }
}
