/*
 * Holds one row of the transfer teacher list with a getter and setter per field. It carries the
 * same three values as TranFerBean, but keeps them private behind accessors.
 */
package com.ralviro.teacher.bean.class_manager;

/**
 * The teacher a class can be transferred to: avatar url, name and school.
 */
public class TranferTeacherListData {
    private String avatar;
    private String name;
    private String school;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
