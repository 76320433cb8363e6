/*
 * Adapts the OnError callback to one activity: onError forwards the ErrorInfo unchanged to
 * onGetYuMingError on the StartActivity passed in.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class StartActivityYuMingErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final StartActivity activity;

    public StartActivityYuMingErrorHandler(StartActivity startActivity) {
        this.activity = startActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetYuMingError(errorInfo);
    }
}
