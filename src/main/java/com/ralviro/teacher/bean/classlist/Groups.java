/*
 * Holds one group's id, name and student number as public fields.
 */
package com.ralviro.teacher.bean.classlist;

//分组数据
public class Groups {
    public int group_id;
    public String group_name;
    public int student_num;
}
