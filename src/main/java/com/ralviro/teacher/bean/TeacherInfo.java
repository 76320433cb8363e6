/*
 * Carries the teacher's profile and counts from the detail reply, with one getter and setter pair
 * per field. Nothing here is derived or checked. Numbers missing from the reply read as 0,
 * booleans as false and strings as null.
 */
package com.ralviro.teacher.bean;

/**
 * The data object of the teacher detail reply (USER_DETAIL).
 */
public class TeacherInfo {
    private int id;
    private String name;
    private String school;
    /**
     * Kept as the reply's string; nothing in this class checks or loads it.
     */
    private String avatar;
    private int examine_status;
    private boolean password_permission;
    /**
     * class_num, student_num and homework_num are totals as the server counted them; nothing here
     * recounts them from any list.
     */
    private int class_num;
    private int student_num;
    private int homework_num;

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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getExamine_status() {
        return examine_status;
    }

    public void setExamine_status(int examine_status) {
        this.examine_status = examine_status;
    }

    public boolean isPassword_permission() {
        return password_permission;
    }

    public void setPassword_permission(boolean password_permission) {
        this.password_permission = password_permission;
    }

    public int getClass_num() {
        return class_num;
    }

    public void setClass_num(int class_num) {
        this.class_num = class_num;
    }

    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    public int getHomework_num() {
        return homework_num;
    }

    public void setHomework_num(int homework_num) {
        this.homework_num = homework_num;
    }
}
