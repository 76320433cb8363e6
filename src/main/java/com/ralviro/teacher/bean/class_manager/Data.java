/*
 * Groups a list of class entries with a list of level strings; both setters keep the given list
 * reference, and both lists start null.
 */
package com.ralviro.teacher.bean.class_manager;

import java.util.List;

public class Data {
    private List<Class_list> class_list;
    private List<String> level_list;

    public void setLevel_list(List<String> level_list) {
        this.level_list = level_list;
    }

    public List<String> getLevel_list() {
        return level_list;
    }

    public void setClass_list(List<Class_list> class_list) {
        this.class_list = class_list;
    }

    public List<Class_list> getClass_list() {
        return class_list;
    }

}
