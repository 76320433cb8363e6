/*
 * Callbacks for a scrolling table: selection changes, row clicks by student id, and selection
 * errors.
 */
package com.ralviro.teacher.view.scrollview.listener;

import java.util.List;

public interface OnScrollItemClickListener {
    void onSelect(int position,List<Integer> newRightItemList);
    void onItemClick(String studentId);
    void onSelectError();
}
