/*
 * Adapts the OnError callback so a failed request's ErrorInfo is forwarded unchanged to
 * onGetTitleInfoError on the LookHomeWorkDetailActivity passed to the constructor.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class LookHomeWorkDetailActivityTitleErrorHandler implements OnError {
    /**
     * Keeps the activity reachable while this handler is.
     */
    private final LookHomeWorkDetailActivity activity;

    public LookHomeWorkDetailActivityTitleErrorHandler(LookHomeWorkDetailActivity lookHomeWorkDetailActivity) {
        this.activity = lookHomeWorkDetailActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetTitleInfoError(errorInfo);
    }
}
