/*
 * Bundles a code, message, error text, data and meta as public fields.
 */
package com.ralviro.teacher.bean.classlist;

//班级列表
public class ClassListData {
    public int code;
    public String msg;
    public String errors;
    public Data data;
    public Meta meta;
}
