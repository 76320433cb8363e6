/*
 * Stand-in for Android-PickerView's TimePickerView: a Dialog holding the platform DatePicker and
 * a confirm button. Confirm reports the picked day (at 00:00) to OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Dialog dialog;
    private final LinearLayout container;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        DatePicker datePicker = new DatePicker(context);
        container.addView(datePicker);

        Button confirm = new Button(context);
        confirm.setText("确定");
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        container.addView(confirm, buttonParams);

        // The container sits in a FrameLayout, so callers may give it FrameLayout.LayoutParams.
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);

        confirm.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (listener != null) {
                // Passes null as the view, where Android-PickerView passes the view given to
                // show(View).
                listener.onTimeSelect(picked.getTime(), null);
            }
            dialog.dismiss();
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The layout holding the picker and its button; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }
}
