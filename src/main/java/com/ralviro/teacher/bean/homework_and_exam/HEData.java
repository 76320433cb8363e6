/*
 * Describes one schedule entry that bundles homework items: start and end times in plain and
 * detailed string form, a week string, a package id and flag, completion times, a class name, a
 * name and a list of Homework beans. It implements Serializable, and Homework does too, which Java
 * serialization needs for the list's elements. Fields are private and reached only through
 * matching setters and getters that store and return values unchanged.
 */
package com.ralviro.teacher.bean.homework_and_exam;

import java.io.Serializable;
import java.util.List;

//homework+exam
public class HEData implements Serializable {

    /**
     * Times are kept as strings, so no parsing or ordering check happens here; a start later than
     * the end is stored as given.
     */
    private String detailed_start_time;
    private String detailed_end_time;
    private String week;
    private int package_id;
    private int completion_times;
    private String start_time;

    public String getDetailed_start_time() {
        return detailed_start_time;
    }

    public void setDetailed_start_time(String detailed_start_time) {
        this.detailed_start_time = detailed_start_time;
    }

    public String getDetailed_end_time() {
        return detailed_end_time;
    }

    public void setDetailed_end_time(String detailed_end_time) {
        this.detailed_end_time = detailed_end_time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getCompletion_times() {
        return completion_times;
    }

    public void setCompletion_times(int completion_times) {
        this.completion_times = completion_times;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getClasses_name() {
        return classes_name;
    }

    public void setClasses_name(String classes_name) {
        this.classes_name = classes_name;
    }

    /**
     * Declared after its accessors, which changes nothing in Java; the field is null until its
     * setter runs.
     */
    private String classes_name;
    private String name;
    private boolean is_package;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_package() {
        return is_package;
    }

    public void setIs_package(boolean is_package) {
        this.is_package = is_package;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setHomework(List<Homework> homework) {
        this.homework = homework;
    }

    public List<Homework> getHomework() {
        return homework;
    }

    private String end_time;
    private List<Homework> homework;


}
