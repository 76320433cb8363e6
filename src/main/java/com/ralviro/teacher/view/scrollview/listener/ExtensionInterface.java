/*
 * Declares what a scrolling table offers: loading rows from per-row maps with column keys and a
 * category, limiting and toggling selection, reading the selected score ids and registering a
 * click listener.
 */
package com.ralviro.teacher.view.scrollview.listener;

import java.util.List;
import java.util.Map;

public interface ExtensionInterface {
    void setData(List<Map<String,Object>> studentInfos, List<String> key, int cata);

    List<Integer> getSelectStudentScoreIds();

    /**
     * 设置最大选择人数
     */
    void setMaxSelectionNumber(int maxSelectionNumber);

    /**
     * 设置是否显示选择
     */
    void setShowSelection(boolean showSelection);

    /**
     * 设置全选
     */
    void setSelectAll(boolean selectAll);

    void setOnScrollItemClickListener(OnScrollItemClickListener listener);


}
