/*
 * OnError callback bound at construction to one MineFragment, which it keeps a strong reference
 * to. It passes each ErrorInfo to that fragment's onGetUserMessageError.
 */
package com.ralviro.teacher.fragment;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

public final class MineUserMessageErrorHandler implements OnError {
    private final MineFragment fragment;

    public MineUserMessageErrorHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ErrorInfo it) {
        this.fragment.onGetUserMessageError(it);
    }
}
