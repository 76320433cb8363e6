/*
 * Holds two public, mutable strings, randstr and ticket, which the single constructor sets
 * together, just as ValidationData does.
 */
package com.ralviro.teacher.h5_jiao_hu;

public class ValidationForgetData {
    public String randstr;
    public String ticket;
    public ValidationForgetData(String randstr, String ticket){
        this.randstr=randstr;
        this.ticket=ticket;
    }
}
