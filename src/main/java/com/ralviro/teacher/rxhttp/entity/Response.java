/*
 * Generic envelope that ResponseParser converts each body into: an integer status code, an error
 * message and a typed data payload, each reachable through getters and setters.
 */
package com.ralviro.teacher.rxhttp.entity;

public class Response<T> {

    private int code;
    private String errors;
    private T data;

    public Response() {
    }

    public int getCode() {
        return code;
    }

    public String getErrors() {
        return errors;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setData(T body) {
        this.data = body;
    }
}
