/*
 * Plain holder for one element of the practice record reply's data_list, with one getter and
 * setter pair per field and field names matching the reply's keys. Numeric fields start at 0 and
 * string fields at null until they are set.
 */
package com.ralviro.teacher.bean;

/**
 * One practice record of a student (homework, exam or own practice).
 */
public class Data_list {
    private String name;
    private int status;
    private int cat;
    /**
     * A long, unlike the other ids, so a score id beyond the int range still fits.
     */
    private long score_id;
    private int homework_id;
    private int student_id;
    private int paper_id;
    /**
     * total and full are doubles, so fractional values from the reply keep their fraction.
     */
    private double total;
    private double full;
    private String cat_name;
    /**
     * A string rather than a number, so it is shown exactly as the server formatted it.
     */
    private String percentage;
    /**
     * time_start and time_end are kept as strings; no parsing or time zone handling happens here.
     */
    private String time_start;
    private String time_end;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public long getScore_id() {
        return score_id;
    }

    public void setScore_id(long score_id) {
        this.score_id = score_id;
    }

    public int getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(int homework_id) {
        this.homework_id = homework_id;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getFull() {
        return full;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }
}
