/*
 * Describes one class entry as a serializable bean: its id, name, grade, counts of members,
 * homework and exams, status values with their display names, and a set of image, text and link
 * strings for the class and for parents. Every field is private and reached only through a
 * matching setter and getter that copy the value straight across, so the bean does no checks and
 * keeps no derived state.
 */
package com.ralviro.teacher.bean.class_manager;

import java.io.Serializable;

//学生list升班
public class Class_list implements Serializable {
    /**
     * All field types are primitives or Strings, so Java serialization needs nothing further from
     * other classes.
     */
    private int class_id;
    private String class_name;
    private int grade_number;
    private String grade_name;
    /**
     * count, homework_count and exam_count are stored independently and default to 0; no method in
     * the class computes or checks them.
     */
    private int count;
    private int homework_count;
    private int exam_count;
    /**
     * A boolean held next to status_name, a String; the two are set separately, so nothing ties
     * the name to the flag.
     */
    private boolean status;
    private String status_name;
    /**
     * Unlike status, this is an int, with its own display string in graduation_status_name; the
     * pair is likewise set separately.
     */
    private int graduation_status;
    private String graduation_status_name;
    // 班级列表圈子相关信息
    private String class_img_url;
    private String parent_img_url;
    private String class_text1;
    private String class_text2;
    private String parent_text1;
    private String parent_text2 ;
    /**
     * count_parent is a separate counter from count; both are plain ints with no link between
     * them.
     */
    private int count_parent;
    private String class_url ;
    private String parent_url;


    public String getClass_img_url() {
        return class_img_url;
    }

    /**
     * Setters for the class and parent strings accept null and empty values as given; getters
     * return whatever was stored last.
     */
    public void setClass_img_url(String class_img_url) {
        this.class_img_url = class_img_url;
    }

    public String getClass_text1() {
        return class_text1;
    }

    public void setClass_text1(String class_text1) {
        this.class_text1 = class_text1;
    }

    public String getClass_text2() {
        return class_text2;
    }

    public void setClass_text2(String class_text2) {
        this.class_text2 = class_text2;
    }

    public String getClass_url() {
        return class_url;
    }

    public void setClass_url(String class_url) {
        this.class_url = class_url;
    }

    public String getParent_img_url() {
        return parent_img_url;
    }

    public void setParent_img_url(String parent_img_url) {
        this.parent_img_url = parent_img_url;
    }

    public String getParent_text1() {
        return parent_text1;
    }

    public void setParent_text1(String parent_text1) {
        this.parent_text1 = parent_text1;
    }

    public String getParent_text2() {
        return parent_text2;
    }

    public void setParent_text2(String parent_text2) {
        this.parent_text2 = parent_text2;
    }

    public String getParent_url() {
        return parent_url;
    }

    public void setParent_url(String parent_url) {
        this.parent_url = parent_url;
    }

    public int getCount_parent() {
        return count_parent;
    }

    public void setCount_parent(int count_parent) {
        this.count_parent = count_parent;
    }


    /**
     * The id is an int defaulting to 0, so a bean built without setClass_id reports class 0.
     */
    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setGrade_number(int grade_number) {
        this.grade_number = grade_number;
    }

    public int getGrade_number() {
        return grade_number;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setHomework_count(int homework_count) {
        this.homework_count = homework_count;
    }

    public int getHomework_count() {
        return homework_count;
    }

    public void setExam_count(int exam_count) {
        this.exam_count = exam_count;
    }

    public int getExam_count() {
        return exam_count;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }


    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setGraduation_status(int graduation_status) {
        this.graduation_status = graduation_status;
    }

    public int getGraduation_status() {
        return graduation_status;
    }

    public void setGraduation_status_name(String graduation_status_name) {
        this.graduation_status_name = graduation_status_name;
    }

    public String getGraduation_status_name() {
        return graduation_status_name;
    }
}
