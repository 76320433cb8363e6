/*
 * Adapts the OnError callback to one activity: onError forwards the ErrorInfo unchanged to
 * onGetDetailDataError on the WrongTopicDetailActivity supplied at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class WrongTopicDetailActivityDetailErrorHandler implements OnError {
    /**
     * Strong reference: the activity stays reachable while this handler is.
     */
    private final WrongTopicDetailActivity activity;

    public WrongTopicDetailActivityDetailErrorHandler(WrongTopicDetailActivity wrongTopicDetailActivity) {
        this.activity = wrongTopicDetailActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetDetailDataError(errorInfo);
    }
}
