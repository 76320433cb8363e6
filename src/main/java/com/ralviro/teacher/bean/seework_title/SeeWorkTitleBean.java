/*
 * Public fields bundle a status code, message, errors text, one Data record and a Meta.
 */
package com.ralviro.teacher.bean.seework_title;

public class SeeWorkTitleBean {

    public int code;
    public String msg;
    public String errors;
    public Data data;
    public Meta meta;


}
