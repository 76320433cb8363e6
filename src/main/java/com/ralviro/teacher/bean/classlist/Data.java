/*
 * Pairs level strings with class entries in public, directly assigned list fields.
 */
package com.ralviro.teacher.bean.classlist;

import java.util.List;

public class Data {
    public List<String> level_list;
    public List<SeekWorkSelectBean> class_list ;//班级列表
}
