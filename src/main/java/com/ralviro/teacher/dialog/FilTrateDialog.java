/*
 * Filter panel that drops down from the top, with four exam statuses and four exam types in grids
 * plus start and end date fields. Taps and the reset button change only the pending state, held in
 * the two position fields and the date text. Confirm copies that pending state into the four
 * exam*Flag strings and reports them. Every dismissal runs resetAllFill, which rebuilds the
 * pending state from those strings, so changes that were not confirmed are dropped.
 */
package com.ralviro.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.FillTrateStatusRecycleViewAdapter;
import com.ralviro.teacher.adapter.FillTrateTypeRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//筛选弹窗
public class FilTrateDialog extends Dialog {
    private sureDataCallBack sureDataCallBack;
    /**
     * Used in pixels as the window's y offset; with TOP gravity the panel opens just below a bar
     * of this height.
     */
    private int titleHeight;//预留的顶部高度
    private  final TextView sureTextView;
    private final TextView resetTextView;
    private final TextView timeEndTextView;
    private final TextView timeStartTextView;
    private final RecyclerView mTypeRecycleView;
    private final RecyclerView mStatusRecycleView;
    private List<String>statusRecycleViewData;//考试状态筛选数据
    private List<String>typeRecycleViewData;//考试类型筛选数据
    private Context context;
    private boolean isRest;
    /**
     * Pending indexes into the two option lists, overwritten from the committed strings on every
     * dismiss.
     */
    private  int statusPosition=0;//状态点击位置
    private  int typePosition=0;//考试类型位置
    private FillTrateStatusRecycleViewAdapter statusAdapter;//状态adapter
    private FillTrateTypeRecycleViewAdapter typeAdapter;//类型adapter


    /**
     * The committed selection, i.e. the values last sent through sure. The defaults 全部 and 选择时间
     * are also what the reset button writes.
     */
    private String examStatusFlag="全部";
    private String examTypeFlag="全部";
    private String examStartTimeFlag="选择时间";
    private String examEndTimeFlag="选择时间";

    public void setSureDataCallBack(sureDataCallBack sureDataCallBack) {
        this.sureDataCallBack = sureDataCallBack;
    }

    public FilTrateDialog(Context context, int titleHeight) {
        super(context, R.style.dialog);
        setContentView(R.layout.shai_xuan_layout);
        this.context=context;
        this.titleHeight=titleHeight;
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The views are taken from this separately inflated copy, which replaces the earlier
        // content at the window's setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.shai_xuan_layout, null);
        mStatusRecycleView = (RecyclerView) view.findViewById(R.id.mStatusRecycleView);
        mTypeRecycleView = (RecyclerView) view.findViewById(R.id.typeRecycleView);
        timeStartTextView = (TextView) view.findViewById(R.id.timeStartTextView);
        timeEndTextView = (TextView) view.findViewById(R.id.timeEndTextView);

        resetTextView = (TextView) view.findViewById(R.id.resetTextView);
        sureTextView = (TextView) view.findViewById(R.id.sureTextView);

        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Because gravity is TOP, y counts down from the top edge.
        localLayoutParams.y = titleHeight;
        getWindow().setAttributes(localLayoutParams);
        getWindow().setContentView(view);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setGravity(Gravity.TOP);


        statusRecycleViewData=new ArrayList<>();
        // This order is the index contract shared with the switch in resetAllFill; adding or
        // reordering an entry means updating both.
        statusRecycleViewData.add("全部");
        statusRecycleViewData.add("已完成");
        statusRecycleViewData.add("进行中");
        statusRecycleViewData.add("退回重做");
        // With three columns, the four options lay out as a row of three and a row of one.
        mStatusRecycleView.setLayoutManager(new GridLayoutManager(context,3));
        statusAdapter = new FillTrateStatusRecycleViewAdapter(statusRecycleViewData, context);
        mStatusRecycleView.setAdapter(statusAdapter);
        statusAdapter.notifyDataSetChanged();
        statusAdapter.setItemClickListener(new FillTrateStatusRecycleViewAdapter.ItemClickListener() {
            @Override
            public void click(int position) {
                // Only records the tapped index; nothing is committed until confirm.
                statusPosition=position;
                Log.i("fakke99e","点击了考试状态====="+position);
            }
        });

        //考试类型数据
        typeRecycleViewData=new ArrayList<>();
        typeRecycleViewData.add("全部");
        typeRecycleViewData.add("自主练习");
        typeRecycleViewData.add("考试");
        typeRecycleViewData.add("作业");
        mTypeRecycleView.setLayoutManager(new GridLayoutManager(context,3));
        typeAdapter = new FillTrateTypeRecycleViewAdapter(typeRecycleViewData, context);
        mTypeRecycleView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.setItemClickListener(new FillTrateTypeRecycleViewAdapter.ItemClickListener() {
            @Override
            public void click(int position) {
                // Same as status: this index stays pending until confirm.
                typePosition=position;
                Log.i("fakke99e","点击了考试类型====="+position);
            }
        });


        //选择开始时间
        timeStartTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(timeStartTextView);
            }
        });

        //选择结束时间
        timeEndTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(timeEndTextView);
            }
        });

        //重置
        resetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the pending state; if the dialog is then closed without confirming,
                // resetAllFill brings back the committed choices.
                statusAdapter.setCurrentItemPosition(0);
                typeAdapter.setCurrentItemPosition(0);
                statusPosition=0;
                typePosition=0;
                timeStartTextView.setText("选择时间");
                timeEndTextView.setText("选择时间");
            }
        });

        sureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the committed fields stay untouched, so the dismiss below
                // restores the old selection. Dates are sent exactly as displayed, so an unpicked
                // date arrives as 选择时间.
                if(sureDataCallBack!=null){
                    examStatusFlag=statusRecycleViewData.get(statusPosition);
                    examTypeFlag=typeRecycleViewData.get(typePosition);
                    examStartTimeFlag=timeStartTextView.getText().toString();
                    examEndTimeFlag=timeEndTextView.getText().toString();
                    sureDataCallBack.sure(examStatusFlag,examTypeFlag,examStartTimeFlag,examEndTimeFlag);
                }
                // Runs whether or not a callback exists, which always triggers the dismiss
                // listener.
                dismiss();

            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Example: tap 进行中 (index 2) and close without confirming; examStatusFlag is still
                // 全部, so statusPosition returns to 0. After a confirm, this simply rewrites the
                // values just committed.
                resetAllFill();
            }
        });
    }

    /**恢复所有选项的记录**/
    private void resetAllFill(){
        //考试状态
        switch (examStatusFlag){
            // The cases mirror statusRecycleViewData; a string with no matching case leaves
            // statusPosition as it was.
            case"全部":
                statusPosition=0;
                break;
            case"已完成":
                statusPosition=1;
                break;
            case"进行中":
                statusPosition=2;
                break;
            case"退回重做":
                statusPosition=3;
                break;
        }
        //考试类型
        switch (examTypeFlag){
            // The cases mirror typeRecycleViewData in the same way.
            case"全部":
                typePosition=0;
                break;
            case"自主练习":
                typePosition=1;
                break;
            case"考试":
                typePosition=2;
                break;
            case"作业":
                typePosition=3;
                break;
        }
        // Passes the restored indexes back to the adapters and the committed dates back into the
        // text fields.
        statusAdapter.setCurrentItemPosition(statusPosition);
        typeAdapter.setCurrentItemPosition(typePosition);
        timeStartTextView.setText(examStartTimeFlag);
        timeEndTextView.setText(examEndTimeFlag);

    }
    /**时间选择器弹窗**/
    private void showTimePicker( TextView textView){
        // 选择器 -> 日期选择器
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen day as yyyy-MM-dd into whichever field opened the picker; the
                // start and end fields share this method and are set separately.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                textView.setText(time);
            }
        }).isDialog(true)
                .build();
        // The picker is built as a dialog, then its window and container are pinned to the bottom
        // edge at full width with zero side margins.
        timePickerView.getDialog().getWindow().setGravity(Gravity.BOTTOM);
        ViewGroup dialogContainerLayout = timePickerView.getDialogContainerLayout();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        // 重置 margin, 显示在屏幕底部
        dialogContainerLayout.setLayoutParams(params);
        timePickerView.show();
    }

    public interface sureDataCallBack{
       void sure(String examStatusFlag,String examTypeFlag,String examStartTimeFlag,String examEndTimeFlag);
    }
}
