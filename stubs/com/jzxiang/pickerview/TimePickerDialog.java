/*
 * Stand-in for jzxiang pickerview's TimePickerDialog: a DialogFragment holding the platform
 * DatePicker and TimePicker (24-hour) built in code, with cancel and sure buttons. Sure reports
 * the picked time, clamped to the min/max, through OnDateSetListener. The wheel styling setters
 * have no counterpart in the platform pickers and are accepted without effect.
 */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private Builder config;

    public TimePickerDialog() {
    }

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After a re-creation by the system the builder is gone: show a plain picker.
        Builder c = config != null ? config : new Builder();
        Context context = requireContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(c.clamp(c.currentMillis != null ? c.currentMillis : System.currentTimeMillis()));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        if (c.title != null) {
            TextView title = new TextView(context);
            title.setText(c.title);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(18);
            content.addView(title);
        }

        DatePicker datePicker = new DatePicker(context);
        if (c.maxMillis != null) {
            datePicker.setMaxDate(c.maxMillis);
        }
        if (c.minMillis != null) {
            datePicker.setMinDate(c.minMillis);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);

        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        content.addView(timePicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(c.cancelText);
        Button sure = new Button(context);
        sure.setText(c.sureText);
        if (c.themeColor != null) {
            cancel.setTextColor(c.themeColor);
            sure.setTextColor(c.themeColor);
        }
        buttons.addView(cancel);
        buttons.addView(sure);
        content.addView(buttons);

        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
            long millis = c.clamp(picked.getTimeInMillis());
            if (c.callBack != null) {
                c.callBack.onDateSet(this, millis);
            }
            dismiss();
        });

        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scroll);
        return dialog;
    }

    public static class Builder {

        private OnDateSetListener callBack;
        private String cancelText = "Cancel";
        private String sureText = "OK";
        private String title;
        private Long minMillis;
        private Long maxMillis;
        private Long currentMillis;
        private Integer themeColor;

        public Builder() {
        }

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sureText = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            title = text;
            return this;
        }

        /**
         * The library shows this text and the month, day, hour and minute texts as unit labels
         * beside the wheel values. The platform pickers here have no such labels, so all five
         * setters drop their argument.
         */
        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        /**
         * Ignored here. In the library, this makes the wheels wrap around from the last value to
         * the first.
         */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            minMillis = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            maxMillis = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            currentMillis = millis;
            return this;
        }

        /** Colours the buttons' text. */
        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /** Only Type.ALL (date and time) exists. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }

        private long clamp(long millis) {
            if (minMillis != null && millis < minMillis) {
                return minMillis;
            }
            if (maxMillis != null && millis > maxMillis) {
                return maxMillis;
            }
            return millis;
        }
    }
}
