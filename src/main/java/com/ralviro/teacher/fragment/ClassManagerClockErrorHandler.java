/*
 * Singleton OnError callback with no state that passes every ErrorInfo to ClassManagerFragment's
 * static clock-or-unclock error method. The private constructor makes INSTANCE the only instance.
 */
package com.ralviro.teacher.fragment;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class ClassManagerClockErrorHandler implements OnError {
    public static final ClassManagerClockErrorHandler INSTANCE = new ClassManagerClockErrorHandler();

    private ClassManagerClockErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo it) {
        ClassManagerFragment.onClockOrUnclockClassError(it);
    }
}
