/*
 * Adapts the OnError callback to one activity: onError hands the ErrorInfo unchanged to
 * onDeleteDataError on the WrongTopicActivity passed in.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class WrongTopicActivityDeleteErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final WrongTopicActivity activity;

    public WrongTopicActivityDeleteErrorHandler(WrongTopicActivity wrongTopicActivity) {
        this.activity = wrongTopicActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onDeleteDataError(errorInfo);
    }
}
