/*
 * A Consumer<Throwable> for RxJava error callbacks that delivers each failure as an ErrorInfo, and
 * lets any exception from onError propagate out of accept.
 */
package com.ralviro.teacher.rxhttp;

import io.reactivex.functions.Consumer;

public interface OnError extends Consumer<Throwable> {
    /**
     * This is the interface's only abstract method, so an OnError can be written as a lambda
     * taking an ErrorInfo.
     */
    void onError(ErrorInfo error) throws Exception;

    // 实现类只需实现上面的onError(ErrorInfo error)方法，
// Consumer接口的accept会把Throwable包装成ErrorInfo后交给onError。
    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }
}
