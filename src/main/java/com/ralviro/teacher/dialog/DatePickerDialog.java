/*
 * Shows an editable start and end date-time and returns them, with a package id, to a registered
 * listener. setData fills both text views from an HEData record and builds one TimePickerDialog
 * per field around the parsed time. Tapping a field opens its picker and records in mode which
 * field is being edited; the shared DateTimeCallback then writes the picked time back to that
 * field. Tapping sure passes both texts to the listener only when neither is empty. The context
 * must be a FragmentActivity, since the pickers are shown through its support fragment manager.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.util.DateUtils;
import com.ralviro.teacher.util.LogUtil;

public class DatePickerDialog extends Dialog {

    private TextView startDate;
    private TextView endDate;
    private Context mContext;
    private TextView cancle;
    private TextView sure;
    /**
     * Set to 0 when the start picker opens and 1 for the end picker; DateTimeCallback reads it to
     * choose the field to update, since both pickers use that same callback class.
     */
    private int mode;
    private TimePickerDialog mDialogStart;
    private TimePickerDialog mDialogEnd;
    /**
     * Copied from the record in setData and handed back unchanged in clickSure.
     */
    private int packageId;
    private setSureCallBackListener sureCallBackListener;

    public DatePickerDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.dialog_date_picker);
        startDate = findViewById(R.id.start_time);
        endDate = findViewById(R.id.end_time);
        cancle = findViewById(R.id.cancleTextView);
        sure = findViewById(R.id.sureTextView);
        cancle.setOnClickListener(view -> {
            this.dismiss();
        });

        sure.setOnClickListener(view -> {
            String startDateStr = startDate.getText().toString();
            String endDateStr = endDate.getText().toString();
            LogUtil.d("DatePickerDialog-----startDateStr",startDateStr);
            LogUtil.d("DatePickerDialog-----endDateStr",endDateStr);
            // If either field is empty, the dialog closes without calling the listener.
            if(TextUtils.isEmpty(startDateStr) || TextUtils.isEmpty(endDateStr)){
                dismiss();
                return;
            }
            LogUtil.d("DatePickerDialog-----sureCallBackListener",String.valueOf(sureCallBackListener));
            // The listener is optional; without one, sure only dismisses.
            if (sureCallBackListener!=null) sureCallBackListener.clickSure(packageId,startDateStr,endDateStr);
            dismiss();
        });


        startDate.setOnClickListener(view -> {

            // The picker stays null until setData builds it, so a tap before then does nothing.
            if (mDialogStart != null) {
                mode = 0;
                FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
                mDialogStart.show(fragmentManager, "all");
            }
        });
        endDate.setOnClickListener(view -> {
            if (mDialogEnd != null) {
                mode = 1;
                FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
                mDialogEnd.show(fragmentManager, "all");
            }
        });

    }

    /**
     * Builds the start picker centred on times, bounded 315360000000 ms (3650 days) either side. A
     * value of 0 leaves the existing picker unchanged, or leaves none if none was built yet.
     */
    private void initSelectStartDialog(long times) {

        if (times == 0) {
            return;
        }

        mDialogStart = new TimePickerDialog.Builder()
                .setCallBack(new DateTimeCallback())
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(times - 315360000000L)
                .setMaxMillseconds(times + 315360000000L)
                .setCurrentMillseconds(times)
                .setThemeColor(mContext.getResources().getColor(R.color.colorDeakBlue))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.gray_text))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.red))
                .setWheelItemTextSize(12).build();


    }

    /**
     * Works like the start picker, but bounded 157680000000 ms (1825 days) either side of times; 0
     * is skipped the same way.
     */
    private void initSelectEndDialog(long times) {

        if (times == 0) {
            return;
        }

        Log.d("xt::", "initSelectEndDialog" + times);
        mDialogEnd = new TimePickerDialog.Builder()
                .setCallBack(new DateTimeCallback())
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(times - 157680000000L)
                .setMaxMillseconds(times + 157680000000L)
                .setCurrentMillseconds(times)
                .setThemeColor(mContext.getResources().getColor(R.color.colorDeakBlue))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.gray_text))
                .setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.red))
                .setWheelItemTextSize(12).build();


    }

    private class DateTimeCallback implements OnDateSetListener {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // Rebuilds the picker for the edited field around the chosen time, so reopening it
            // starts there, then writes that time into the field as yyyy-MM-dd HH:mm:ss.
            if (mode == 0) {
                initSelectStartDialog(millseconds);
            } else {
                initSelectEndDialog(millseconds);
            }
            changeTimeHomework(DateUtils.getDateToString(millseconds, "yyyy-MM-dd HH:mm:ss"),
                    mode);
        }
    }

    private void changeTimeHomework(String requiredTime, int mode) {
        if (mode == 0) {
            startDate.setText(requiredTime);
        } else {
            endDate.setText(requiredTime);
        }
    }


    /**
     * Each date is joined to its detailed time with a space, giving "date time" text that is shown
     * as-is and then parsed with the yyyy-MM-dd HH:mm:ss pattern to seed the pickers.
     */
    public void setData(HEData data) {
        LogUtil.d("setData", data.getDetailed_start_time());
        LogUtil.d("setData", data.getDetailed_end_time());

        String start = data.getStart_time() + " " + data.getDetailed_start_time();
        String end = data.getEnd_time() + " " + data.getDetailed_end_time();

        startDate.setText(start);
        endDate.setText(end);

        packageId = data.getPackage_id();


        // If parsing yields 0, that picker is not built and tapping its field does nothing.
        initSelectStartDialog(DateUtils.getLongTimes(start, "yyyy-MM-dd HH:mm:ss"));
        initSelectEndDialog(DateUtils.getLongTimes(end, "yyyy-MM-dd HH:mm:ss"));


    }

    public interface setSureCallBackListener {
        //确定
        void clickSure(int packageId, String startDate, String endDate);
    }

    /**
     * Registers the listener that receives packageId and both texts when sure is tapped.
     */
    public void setCommonCallBack(setSureCallBackListener sureCallBackListener) {
        this.sureCallBackListener = sureCallBackListener;
    }
}
