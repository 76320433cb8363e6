/*
 * A plain mutable bean whose fields all start null, each with a getter and setter named after it,
 * the shape a JSON binder needs to fill it by key. Nothing here checks which fields arrived, so a
 * reader must allow for any of them being null.
 */
package com.ralviro.teacher.xt_web;

/**
 * The JSON an H5 page passes to JavascriptBridge: title picks the action, content carries the student id,
 * url/title1/title2 describe a WeChat share.
 */
public class WebBean {
    private String title;
    private String content;
    /**
     * Named to match the studentName key that the tests' call helper sends next to title and
     * content.
     */
    private String studentName;
    private String url;
    private String title1;
    private String title2;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
