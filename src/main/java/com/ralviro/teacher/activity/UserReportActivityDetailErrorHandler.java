/*
 * Adapts the OnError callback to one activity: onError forwards the ErrorInfo unchanged to
 * onDetalFeedBackError on the UserReportActivity given at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class UserReportActivityDetailErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final UserReportActivity activity;

    public UserReportActivityDetailErrorHandler(UserReportActivity userReportActivity) {
        this.activity = userReportActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onDetalFeedBackError(errorInfo);
    }
}
