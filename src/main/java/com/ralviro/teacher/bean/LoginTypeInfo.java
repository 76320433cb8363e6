/*
 * Plain id and label pair from one login type list entry, with a getter and setter for each field.
 */
package com.ralviro.teacher.bean;

/**
 * One entry of the login type list: an id and its label.
 */
public class LoginTypeInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
