/*
 * OnError callback bound at construction to one SeewokFragment, which it keeps a strong reference
 * to. It passes each ErrorInfo to that fragment's onGetHomeWorkListError.
 */
package com.ralviro.teacher.fragment;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class SeewokGetHomeWorkListErrorHandler implements OnError {
    private final SeewokFragment fragment;

    public SeewokGetHomeWorkListErrorHandler(SeewokFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo it) {
        this.fragment.onGetHomeWorkListError(it);
    }
}
