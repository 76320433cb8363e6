/* Stand-in for Android-PickerView's TimePickerBuilder: builds the date picker dialog of view.TimePickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Accepted for the caller; this stand-in always shows the picker in a Dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        // Android-PickerView with false draws the picker inside the activity's own view instead.
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener);
    }
}
