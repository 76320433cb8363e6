/*
 * Singleton OnError callback with no state that passes every ErrorInfo to ClassManagerFragment's
 * static class-list error method. The private constructor makes INSTANCE the only instance.
 */
package com.ralviro.teacher.fragment;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class ClassManagerGetClassErrorHandler implements OnError {
    public static final ClassManagerGetClassErrorHandler INSTANCE = new ClassManagerGetClassErrorHandler();

    private ClassManagerGetClassErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo it) {
        ClassManagerFragment.onGetClassListError(it);
    }
}
