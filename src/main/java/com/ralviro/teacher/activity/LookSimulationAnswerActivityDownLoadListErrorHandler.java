/*
 * Adapts the OnError callback to one activity: onError hands the ErrorInfo unchanged to
 * onGetDownLoadListError on the LookSimulationAnswerActivity supplied at construction.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class LookSimulationAnswerActivityDownLoadListErrorHandler implements OnError {
    /**
     * Strong reference: the activity stays reachable while this handler is.
     */
    private final LookSimulationAnswerActivity activity;

    public LookSimulationAnswerActivityDownLoadListErrorHandler(LookSimulationAnswerActivity lookSimulationAnswerActivity) {
        this.activity = lookSimulationAnswerActivity;
    }

    public final void onError(ErrorInfo errorInfo) {
        this.activity.onGetDownLoadListError(errorInfo);
    }
}
