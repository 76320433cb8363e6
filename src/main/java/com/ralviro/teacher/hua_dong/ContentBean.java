/*
 * Plain row holder: every setter stores its argument as given and every getter returns the stored
 * value, with no checks or copies, so the ids and cell texts reach the table exactly as they were
 * set.
 */
package com.ralviro.teacher.hua_dong;

import java.util.List;

/**
 * One row of the practice record table: the record's ids and status, and the texts of its cells.
 */
public class ContentBean {
    private String leftTitle;
    private int status;
    private int cat;
    private long score_id;
    private int homework_id;
    private int student_id;
    private int paper_id;
    private List<String> rightDatas;

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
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

    /**
     * Unlike the other ids, score_id is a long, so it can hold values above Integer.MAX_VALUE.
     */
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

    public List<String> getRightDatas() {
        return rightDatas;
    }

    /**
     * Null is stored as is, so getRightDatas returns null for a row whose cells were never set.
     */
    public void setRightDatas(List<String> rightDatas) {
        this.rightDatas = rightDatas;
    }
}
