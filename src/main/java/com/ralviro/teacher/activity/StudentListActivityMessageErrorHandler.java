/*
 * Adapts the OnError callback so a failed request's ErrorInfo reaches onGetStudentMessageError on
 * the StudentListActivity given at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class StudentListActivityMessageErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final StudentListActivity activity;

    public StudentListActivityMessageErrorHandler(StudentListActivity studentListActivity) {
        this.activity = studentListActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetStudentMessageError(errorInfo);
    }
}
