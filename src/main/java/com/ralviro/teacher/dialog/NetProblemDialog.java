/*
 * Builds a confirm/cancel prompt dialog and keeps it in static fields, with static helpers to
 * show, close, retitle and lock that single instance. createLoadingDialog either reuses the dialog
 * still showing on the same activity or builds a new one sized to 65% of the screen width and 25%
 * of its height. showDialog re-shows a hidden dialog only when its owner activity is at the top of
 * the current task. The helpers other than closeDialog expect createLoadingDialog to have run
 * first.
 */
package com.ralviro.teacher.dialog;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralviro.teacher.R;

import java.util.List;

/**
 * All state is static: the fields refer to the most recently created dialog, and mContext is
 * replaced on every create call.
 */
public class NetProblemDialog {
    //发布作业
    public static final int FABU_SUCESS = 1;
    public static final int FABU_FAILED = 2;
    //网络差
    public static final int NET_NOT_GOOD = 3;

    public static final int QUEREN = 4;
    public static final int QUXIAO = 5;
    public static final int OK = 6;



    /**
     * Message view of the most recently built dialog. setLoadText writes to it and throws
     * NullPointerException if no dialog has been built yet.
     */
    private static TextView tipTextView;

    private static Dialog attentionDialog;
    /**
     * Read by showDialog to query the running task.
     */
    private static Context mContext;

    /**
     * 得到自定义的提示dialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, View.OnClickListener onClickListener, String msg, int flag) {
        LayoutInflater inflater;
        // Updated even when the existing dialog is reused.
        mContext = context;

        // A new dialog is built with this msg and onClickListener unless the last one is still
        // showing on this same context, which is then returned as it is. flag is never read.
        if (attentionDialog == null || !attentionDialog.isShowing() || attentionDialog.getOwnerActivity() != context) {
            // Dialog records an Activity context as its owner activity. With any other context the
            // owner stays null, so every later call rebuilds the dialog and showDialog never shows
            // it.
            final Dialog dialog = new Dialog(context, R.style.loading_dialog);
            attentionDialog = dialog;
            attentionDialog.setCancelable(true);// 可以用“返回键”取消

            inflater = LayoutInflater.from(context);

                View contentView = inflater.inflate(R.layout.attention_dialog_custom, null);
                tipTextView = (TextView) contentView.findViewById(R.id.content_attention);
                TextView queren_attention = contentView.findViewById(R.id.queren_attention);

                tipTextView.setText(msg);

            TextView cancle_attention = contentView.findViewById(R.id.cancel_attention);
            cancle_attention.setText("取消");


            // Cancel only dismisses its own dialog. The confirm button runs the caller's listener,
            // which must dismiss the dialog itself if it should close.
            cancle_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            queren_attention.setText("确认");

            queren_attention.setOnClickListener(onClickListener);




                // 创建自定义样式dialog
                attentionDialog.setContentView(contentView);

            Window window = attentionDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            // 获取屏幕宽度
            int screenWidth = getScreenWidth(context);
            // 获取屏幕的高度
            int screenHeight = getScreenHeight(context);

            // For example, a screen of 1080 × 1920 px gives a dialog 702 px wide and 480 px high.
            lp.height = (int) (screenHeight * 0.25); // 高度设置为屏幕的0.25
            lp.width = (int) (screenWidth * 0.65); // 宽度设置为屏幕的0.65

            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
        }
        return attentionDialog;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    public static void setLoadText(String s) {
        tipTextView.setText(s);
    }

    /**
     * Only dismisses the dialog, and the instance is kept so that showDialog can show it again.
     */
    public static void closeDialog() {
        if (attentionDialog != null) {
            attentionDialog.dismiss();

        }
    }

    public static void showDialog() {
        if (attentionDialog != null && !attentionDialog.isShowing()) {
            // Shows the dialog only when it has an owner activity whose class name matches the top
            // activity of the most recent task, and otherwise does nothing.
            if (attentionDialog != null && attentionDialog.getOwnerActivity() != null && isActivityRunning(mContext, attentionDialog.getOwnerActivity().getComponentName().getClassName())) {
                attentionDialog.show();
            }
        }
    }

    /**
     * The argument controls the back key only, and outside touches are disabled either way. A
     * dialog must already exist, or this throws NullPointerException.
     */
    public static void setUnCancledble(boolean canclabel) {
        attentionDialog.setCancelable(canclabel);
        attentionDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns true only when the top activity of the first task that getRunningTasks(1) reports
     * has exactly the given class name, and false when no task is reported.
     */
    public static boolean isActivityRunning(Context mContext, String activityClassName) {
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(1);
        if (info != null && info.size() > 0) {
            ComponentName component = info.get(0).topActivity;
            if (activityClassName.equals(component.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
