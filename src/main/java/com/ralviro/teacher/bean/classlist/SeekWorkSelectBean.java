/*
 * Holds one class row in public fields, several of them pairs of an int id and a display string,
 * plus a list of its groups; with no methods, callers read and write the fields directly.
 */
package com.ralviro.teacher.bean.classlist;

import java.util.List;

//塞进列表的数据
public class SeekWorkSelectBean{
    public int class_id;
    public String class_name;//班级名称
    public int grade_number;
    public String grade_name;
    public int count;
    public int homework_count;
    public int exam_count;
    public boolean status;
    public String status_name;
    public int graduation_status;
    public String graduation_status_name;
    public int complectionStatusId;
    public String complectionStatus;
    public int homeworkTypeId;
    public String homeworkType;
    public List<Groups> groups;
}
