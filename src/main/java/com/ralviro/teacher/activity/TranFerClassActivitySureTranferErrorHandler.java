/*
 * Adapts the OnError callback to a static method: each ErrorInfo from a failed request goes to
 * TranFerClassActivity.onSureTranferError, with no activity instance held.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class TranFerClassActivitySureTranferErrorHandler implements OnError {
    /**
     * Shared stateless handler; the private constructor keeps it the only instance.
     */
    public static final TranFerClassActivitySureTranferErrorHandler INSTANCE = new TranFerClassActivitySureTranferErrorHandler();

    private TranFerClassActivitySureTranferErrorHandler() {
    }

    public final void onError(ErrorInfo errorInfo) {
        TranFerClassActivity.onSureTranferError(errorInfo);
    }
}
