/*
 * Holds two public, mutable strings, randstr and ticket, which the single constructor sets
 * together.
 */
package com.ralviro.teacher.h5_jiao_hu;

public class ValidationData {
    public String randstr;
    public String ticket;
    public ValidationData(String randstr, String ticket){
        this.randstr=randstr;
        this.ticket=ticket;
    }
}
