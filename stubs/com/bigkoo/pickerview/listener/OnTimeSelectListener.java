/* Stand-in for Android-PickerView's OnTimeSelectListener. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v: the view the picker was shown for; always null in this stand-in. */
    void onTimeSelect(Date date, View v);
}
