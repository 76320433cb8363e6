/*
 * Pairs an int view type with an untyped payload that readers must cast.
 */
package com.ralviro.teacher.bean.answer;

public class PlateWordRecycleViewBaseBean {

    public int viewType;
    public Object object;
}
