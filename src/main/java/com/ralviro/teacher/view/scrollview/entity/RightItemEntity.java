/*
 * A mutable holder for one table cell: the empty constructor leaves content null and textColor 0,
 * the two-argument one fills both, and the setters let a cell be changed after it is built.
 */
package com.ralviro.teacher.view.scrollview.entity;

/**
 * One cell of the right-hand scroll table: its text and a colour resource id (0 = keep the default colour).
 */
public class RightItemEntity {
    private String content;
    private int textColor;

    public RightItemEntity() {
    }

    public RightItemEntity(String content, int textColor) {
        this.content = content;
        this.textColor = textColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
