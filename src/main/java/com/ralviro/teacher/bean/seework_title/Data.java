/*
 * Holds one record's values in public fields with no logic; figures such as completion and
 * qualified are kept as strings, while the two percentages are doubles.
 */
package com.ralviro.teacher.bean.seework_title;

public class Data {

    public String cat;
    public long homework_id;
    public String paper_name;
    public String group_name;
    public int type;
    public String completion;
    public String qualified;
    public double percentage_done;
    public double percentage_total;
    public String make_up;
    public String class_name;
    public String start_time;
    public String end_time;
    public int seconds;
    public String seconds_avg;
    public boolean effective;
    public String status;
    public boolean is_hide;


}
