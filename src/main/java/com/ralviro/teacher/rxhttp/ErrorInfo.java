package com.ralviro.teacher.rxhttp;

import rxhttp.wrapper.exception.ParseException;

/**
 * The error of a RxHttp request as the screens show it: the server's "errors" text when the reply
 * carried a refusal (ResponseParser throws a ParseException with it), otherwise a message for the
 * network failure.
 */
public class ErrorInfo {

    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        String msg;
        if (throwable instanceof ParseException) {
            msg = throwable.getMessage();
        } else {
            msg = ExceptionHelper.handleNetworkException(throwable);
            if (msg == null) {
                msg = throwable.getMessage();
            }
        }
        errorMsg = msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
