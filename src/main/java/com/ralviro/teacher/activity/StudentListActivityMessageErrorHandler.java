package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

/* compiled from: lambda */
public final class StudentListActivityMessageErrorHandler implements OnError {
    private final StudentListActivity activity;

    public StudentListActivityMessageErrorHandler(StudentListActivity studentListActivity) {
        this.activity = studentListActivity;
    }

    /**
     * The student-message failure is handled entirely by the activity; nothing is retried or
     * swallowed here.
     */
    public final void onError(ErrorInfo errorInfo) {
        this.activity._lambda$getStudentMessage$1$StudentListActivity(errorInfo);
    }
}
