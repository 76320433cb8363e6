/*
 * Three public strings, read and written directly with no accessors.
 */
package com.ralviro.teacher.bean;

/**
 * A teacher row of the transfer list: avatar url, name and school.
 */
public class TranFerBean {
    public String picUrl;
    public String teachName;
    public String schoolName;
}
