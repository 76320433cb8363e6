/*
 * Describes one homework or exam item for display: paper identity and category strings, submission
 * counts, time strings, scores, several flags and status values. Every field is private and only
 * read or written through a matching getter and setter pair that copies the value straight
 * through, so the bean performs no validation and derives nothing. Fields are declared in
 * scattered spots, some after their accessors, which changes nothing at run time. It implements
 * Serializable and holds only primitives and Strings, so serialization needs nothing else.
 */
package com.ralviro.teacher.bean.homework_and_exam;

import java.io.Serializable;

//homework
public class Homework implements Serializable {
    private String paper_cat;
    private int type;
    /**
     * had_commit and no_commit are stored separately; nothing here checks that they add up to any
     * total or stay non-negative.
     */
    private int had_commit;
    private int no_commit;

    /**
     * avg and percentage are Strings while score is a double, so these two are stored as text
     * exactly as given, with no rounding done here.
     */
    private String avg;
    /**
     * is_hide is a String, not a boolean, so any value including null or empty passes through
     * unchanged.
     */
    private String is_hide;
    private String detailed_start_time;
    private String detailed_end_time;
    private String percentage;

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    private String status_name;

    /**
     * Boolean getters here mix the is prefix (this one) and the get prefix (getHad_do, getLocked,
     * getEffect); callers must use the names as written.
     */
    public boolean isIgnore_date() {
        return ignore_date;
    }

    public void setIgnore_date(boolean ignore_date) {
        this.ignore_date = ignore_date;
    }

    /**
     * Defaults to false, like every boolean field here, until its setter runs.
     */
    private boolean ignore_date ;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    private String requirement;

    public String getHomework_from() {
        return homework_from;
    }

    public void setHomework_from(String homework_from) {
        this.homework_from = homework_from;
    }

    private String homework_from;
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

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

    public String getAvg() {
        return avg;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    private String classes ;

    public String getPaper_cat() {
        return paper_cat;
    }

    public void setPaper_cat(String paper_cat) {
        this.paper_cat = paper_cat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHad_commit() {
        return had_commit;
    }

    public void setHad_commit(int had_commit) {
        this.had_commit = had_commit;
    }

    public int getNo_commit() {
        return no_commit;
    }

    public void setNo_commit(int no_commit) {
        this.no_commit = no_commit;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCat() {
        return cat;
    }

    public void setFull(int full) {
        this.full = full;
    }

    public int getFull() {
        return full;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getStar() {
        return star;
    }

    public void setCat_number(int cat_number) {
        this.cat_number = cat_number;
    }

    public int getCat_number() {
        return cat_number;
    }

    public void setHomework_status(String homework_status) {
        this.homework_status = homework_status;
    }

    public String getHomework_status() {
        return homework_status;
    }

    public void setHad_do(boolean had_do) {
        this.had_do = had_do;
    }

    public boolean getHad_do() {
        return had_do;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setScore_id(int score_id) {
        this.score_id = score_id;
    }

    public int getScore_id() {
        return score_id;
    }

    public void setHomework_id(int homework_id) {
        this.homework_id = homework_id;
    }

    public int getHomework_id() {
        return homework_id;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setCompletion_times(int completion_times) {
        this.completion_times = completion_times;
    }

    public int getCompletion_times() {
        return completion_times;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public int getPaper_id() {
        return paper_id;
    }


    public void setEffect(boolean effect) {
        this.effect = effect;
    }

    public boolean getEffect() {
        return effect;
    }

    /**
     * The score is a double, unlike the int full and star values, so fractional scores survive
     * being set and read.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    /**
     * status is an int, held apart from the String status_name and homework_status; setting one
     * leaves the others untouched.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    private boolean had_do;
    private String start_time;

    /**
     * score_id, homework_id and paper_id default to 0 when their setters are not called, so 0
     * reads the same as an unset id.
     */
    private int score_id;
    private int homework_id;
    private boolean locked;
    /**
     * completion_times is an int count with no bounds; negative values are stored as given.
     */
    private int completion_times;
    /**
     * end_time and start_time are strings set independently, with the detailed forms held in
     * separate fields, so nothing keeps the plain and detailed times in agreement.
     */
    private String end_time;
    private int paper_id;

    private boolean effect;
    private double score;
    private int status;

    private String category;
    private String unit;
    private String paper_name;
    private String cat;
    private int full;
    private int star;
    /**
     * cat_number is an int kept beside the cat string; the two are set separately and nothing
     * keeps them in step.
     */
    private int cat_number;
    private String homework_status;

}
