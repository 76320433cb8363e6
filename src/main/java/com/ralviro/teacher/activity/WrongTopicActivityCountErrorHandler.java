/*
 * Adapts the OnError callback so a failed request's ErrorInfo goes unchanged to onSetCountNumError
 * on the WrongTopicActivity supplied at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class WrongTopicActivityCountErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final WrongTopicActivity activity;

    public WrongTopicActivityCountErrorHandler(WrongTopicActivity wrongTopicActivity) {
        this.activity = wrongTopicActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onSetCountNumError(errorInfo);
    }
}
