/*
 * Adapts the OnError callback so a failed request's ErrorInfo goes unchanged to
 * onGetHomeWorkListError on the SingleHomeworkActivity given at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class SingleHomeworkActivityHomeWorkListErrorHandler implements OnError {
    /**
     * Keeps the activity reachable while this handler is.
     */
    private final SingleHomeworkActivity activity;

    public SingleHomeworkActivityHomeWorkListErrorHandler(SingleHomeworkActivity singleHomeworkActivity) {
        this.activity = singleHomeworkActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetHomeWorkListError(errorInfo);
    }
}
