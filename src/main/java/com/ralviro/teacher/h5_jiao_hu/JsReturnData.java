/*
 * Plain holder of the two captcha values, with a getter and setter each; both stay null until set.
 */
package com.ralviro.teacher.h5_jiao_hu;

/**
 * The captcha page's result: the ticket and random string sent on with the verification request.
 */
public class JsReturnData {
    private String ticket;
    private String randstr;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }
}
