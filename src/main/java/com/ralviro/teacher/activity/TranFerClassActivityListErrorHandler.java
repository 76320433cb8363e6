/*
 * Adapts the OnError callback to one activity: onError hands the ErrorInfo unchanged to
 * onGetListDataError on the TranFerClassActivity supplied at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class TranFerClassActivityListErrorHandler implements OnError {
    /**
     * Held strongly for the handler's lifetime.
     */
    private final TranFerClassActivity activity;

    public TranFerClassActivityListErrorHandler(TranFerClassActivity tranFerClassActivity) {
        this.activity = tranFerClassActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetListDataError(errorInfo);
    }
}
