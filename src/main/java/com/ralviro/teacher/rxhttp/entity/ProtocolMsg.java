/*
 * Minimal view of the response envelope that TokenInterceptor reads with Gson.
 */
package com.ralviro.teacher.rxhttp.entity;

public class ProtocolMsg {
    public String code;
    public String errors;
}
