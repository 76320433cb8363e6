/*
 * Adapts the OnError callback to one activity: onError passes the ErrorInfo unchanged to
 * onChangeTimeHomeworkError on the LookHomeWorkDetailActivity given at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class LookHomeWorkDetailActivityChangeTimeErrorHandler implements OnError {
    /**
     * Strong reference: the activity stays reachable while this handler is.
     */
    private final LookHomeWorkDetailActivity activity;

    public LookHomeWorkDetailActivityChangeTimeErrorHandler(LookHomeWorkDetailActivity lookHomeWorkDetailActivity) {
        this.activity = lookHomeWorkDetailActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onChangeTimeHomeworkError(errorInfo);
    }
}
