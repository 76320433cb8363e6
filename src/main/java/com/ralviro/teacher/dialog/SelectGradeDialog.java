/*
 * Shows a centered list of grade names built from TeacherLevelBean.Gradle entries and reports the
 * tapped entry through an OnItemClickListener. onCreate sets the layout, binds views with
 * ButterKnife and sizes the window to its content. It then copies each grade name into
 * gradeNameList in the same order as dataList, so one list position indexes both lists. A tap
 * passes the name and id of the dataList entry at that position to the listener, if one is set,
 * and then dismisses the dialog.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.SelectBuyGradeAdapter;
import com.ralviro.teacher.bean.TeacherLevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级选择
 */

public class SelectGradeDialog extends Dialog {

    private List<Integer> gradeIdList = new ArrayList<>();
    /**
     * These fields are package-private rather than private so that SelectGradeDialog_ViewBinding
     * can assign them directly.
     */
    @BindView(R.id.select_grade_list)
    ListView selectGradeList;
    @BindView(R.id.eyeCare_layout)
    FrameLayout eyeCareLayout;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    private List<String> gradeNameList;
    private String protectName;
    private List<TeacherLevelBean.Gradle> dataList;
    public SelectGradeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectGradeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The list must be non-null by the time show() triggers onCreate, which iterates it; the other
     * constructors leave dataList null.
     */
    public SelectGradeDialog(Context context, List<TeacherLevelBean.Gradle> data) {
        this(context, R.style.style_dialog_select_lianxi);
        this.dataList = data;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_class);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        // This must run before the adapter is built, because it replaces gradeNameList with a
        // fresh list that the adapter then receives.
        getGradeNameList(dataList);
        SelectBuyGradeAdapter adapter = new SelectBuyGradeAdapter(getContext(), gradeNameList);
        selectGradeList.setAdapter(adapter);

        selectGradeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onConformClickListener != null) {
                    // The values come from dataList rather than the adapter, which relies on both
                    // lists sharing one order; position 2 gives the third Gradle's name and id.
                    onConformClickListener.onConformClick(dataList.get(position).getGradeName(), dataList.get(position).getGradeId());

                }
                // The dialog closes after every tap, whether or not a listener is set.
                dismiss();
            }
        });
    }

    /**
     * 初始化护眼模式层的高度,增加两行的高度
     */


    private void initEyeLayoutHeight() {
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the root reports its natural
        // height; a measured height of 300 px makes the eye-care layer 600 px tall.
        rootLayout.measure(0, 0);
        ViewGroup.LayoutParams params = eyeCareLayout.getLayoutParams();
        params.height = rootLayout.getMeasuredHeight() * 2;

        eyeCareLayout.setLayoutParams(params);
    }

    private void getGradeNameList(List<TeacherLevelBean.Gradle> data) {
        gradeNameList = new ArrayList<>();
        for (TeacherLevelBean.Gradle da : data) {
            gradeNameList.add(da.getGradeName());
        }
    }


    private OnItemClickListener onConformClickListener;

    public void setOnItemClickListener(OnItemClickListener onConformClickListener) {
        this.onConformClickListener = onConformClickListener;
    }

    public interface OnItemClickListener {
        void onConformClick(String gradeName, int gradeId);
    }
}
