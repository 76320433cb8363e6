/*
 * OnError callback bound at construction to one SeewokFragment, which it keeps a strong reference
 * to. It passes each ErrorInfo to that fragment's onGetClassListError.
 */
package com.ralviro.teacher.fragment;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class SeewokGetClassListErrorHandler implements OnError {
    private final SeewokFragment fragment;

    public SeewokGetClassListErrorHandler(SeewokFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo it) {
        this.fragment.onGetClassListError(it);
    }
}
