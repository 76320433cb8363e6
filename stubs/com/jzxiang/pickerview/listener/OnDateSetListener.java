/* Stand-in for jzxiang pickerview's OnDateSetListener. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    /** millseconds: the picked date and time, to the minute. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
