/*
 * Turns an HTTP response into its payload by converting the body into the Response envelope typed
 * by this parser's type. A status code other than 200, or a payload that is still null, raises
 * ParseException carrying the code, the errors text and the raw response.
 */
package com.ralviro.teacher.rxhttp;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseParser<T> extends AbstractParser<T> {
    protected ResponseParser() {

    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        final com.ralviro.teacher.rxhttp.entity.Response<T> data = convert(response, ParameterizedTypeImpl.get(com.ralviro.teacher.rxhttp.entity.Response.class, mType));
        T result = data.getData();
        // For String results, a missing payload falls back to the errors text, so a message-only
        // reply still counts as a success when its code is 200.
        if (result == null && mType == String.class) {
            result = (T) data.getErrors();
        }
        if (data.getCode() != 200 || result == null) {
            throw new ParseException(String.valueOf(data.getCode()), data.getErrors(), response);
        }
        return result;
    }
}
