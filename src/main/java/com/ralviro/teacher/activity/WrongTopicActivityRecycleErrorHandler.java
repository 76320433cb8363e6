/*
 * Adapts the OnError callback so a failed request's ErrorInfo reaches onGetRecycleViewDataError on
 * the WrongTopicActivity given at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class WrongTopicActivityRecycleErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final WrongTopicActivity activity;

    public WrongTopicActivityRecycleErrorHandler(WrongTopicActivity wrongTopicActivity) {
        this.activity = wrongTopicActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetRecycleViewDataError(errorInfo);
    }
}
