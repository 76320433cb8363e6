/*
 * Holds one entry of a class's student list as the reply gives it, with one getter and setter pair
 * per field.
 */
package com.ralviro.teacher.bean;

/**
 * One student of a class's student list.
 */
public class StudentListBean {
    private int student_id;
    private String name;
    /**
     * number and phone are strings, so leading zeros and symbols are kept.
     */
    private String number;
    private String phone;
    /**
     * A string here, unlike the int status codes of the record beans.
     */
    private String status;

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
