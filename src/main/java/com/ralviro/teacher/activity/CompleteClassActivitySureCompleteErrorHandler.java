/*
 * Adapts the OnError callback to a static method: each ErrorInfo from a failed request goes to
 * CompleteClassActivity.onSureCompleteError, with no activity instance held.
 */
package com.ralviro.teacher.activity;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class CompleteClassActivitySureCompleteErrorHandler implements OnError {
    /**
     * Shared stateless handler; the private constructor keeps it the only instance.
     */
    public static final CompleteClassActivitySureCompleteErrorHandler INSTANCE = new CompleteClassActivitySureCompleteErrorHandler();

    private CompleteClassActivitySureCompleteErrorHandler() {
    }

    public final void onError(ErrorInfo errorInfo) {
        CompleteClassActivity.onSureCompleteError(errorInfo);
    }
}
