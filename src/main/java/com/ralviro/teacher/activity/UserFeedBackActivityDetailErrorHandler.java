/*
 * Adapts the OnError callback so a failed request's ErrorInfo reaches onDetalFeedBackError on the
 * UserFeedBackActivity passed to the constructor.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class UserFeedBackActivityDetailErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final UserFeedBackActivity activity;

    public UserFeedBackActivityDetailErrorHandler(UserFeedBackActivity userFeedBackActivity) {
        this.activity = userFeedBackActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onDetalFeedBackError(errorInfo);
    }
}
