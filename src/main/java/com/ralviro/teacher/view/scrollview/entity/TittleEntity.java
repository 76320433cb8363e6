/*
 * An immutable header pair: both values are fixed in the constructor and there are no setters, so
 * a changed header means a new instance.
 */
package com.ralviro.teacher.view.scrollview.entity;

/**
 * One header cell of the scroll table: its title and an optional second line.
 */
public class TittleEntity {
    private String tittle;
    private String content;

    public TittleEntity(String tittle, String content) {
        this.tittle = tittle;
        this.content = content;
    }

    public String getTittle() {
        return tittle;
    }

    public String getContent() {
        return content;
    }
}
