/*
 * Holds one filter condition: the display name of an item and the id of the value selected for it,
 * both plain mutable strings.
 */
package com.ralviro.teacher.activity.entity;

/**
 * 筛选条件的实体类
 */
public class ConditionEntity {
    private String name;//每一项的名字
    private String selectId;//选中的id
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSelectId() {
        return selectId;
    }
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }
}
