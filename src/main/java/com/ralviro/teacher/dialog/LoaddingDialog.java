/*
 * Static helpers that build and show a small centred loading dialog with a message. Only the most
 * recently created dialog is kept in a shared field so that closeDialog can dismiss it. Every
 * create call makes a new Dialog and overwrites that field, so an earlier one still on screen can
 * no longer be closed through closeDialog.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralviro.teacher.MyApplication;
import com.ralviro.teacher.R;
import com.ralviro.teacher.util.DimmensUtils;
import com.ralviro.teacher.view.GradientTextView;

public class LoaddingDialog {

    /**
     * Shared by every overload and by closeDialog. The static synchronized methods lock on the
     * class, so creating and closing never interleave.
     */
    private static Dialog loadingDialog;


    public static synchronized Dialog createLoadingDialog(Context context, String msg) {
        // A null context returns null and shows nothing, so callers of the returning overloads
        // must allow for null.
        if (context == null) {
            return null;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);// 得到加载view
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view);// 加载布局
        GradientTextView tvMessage = (GradientTextView) v.findViewById(R.id.loading_view);

        // An empty or null message falls back to the app name string.
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        } else {
            tvMessage.setText(R.string.app_name);
        }


        loadingDialog = new Dialog(context, R.style.loading_dialog);


        Window win = loadingDialog.getWindow();

        WindowManager.LayoutParams attr = win.getAttributes();
        // The window is fixed at 60 dp square whatever the message length, centred, with its
        // background drawable removed.
        attr.height = DimmensUtils.dip2px(context, 60);
        attr.width = DimmensUtils.dip2px(context, 60);
        win.setAttributes(attr);
        win.setGravity(Gravity.CENTER);

        win.setBackgroundDrawable(null);

        // The back key cancels it; outside taps do not.
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));// 设置布局
        loadingDialog.show();

        return loadingDialog;
    }

    public static synchronized void createLoadingDialog(String msg) {
        // Uses the instance from MyApplication.getInstance as the context and discards the
        // returned dialog, so it can only be closed by closeDialog or the back key.
        createLoadingDialog(MyApplication.getInstance(), msg);
    }

    public static synchronized Dialog createLoadingDialog(Context context, String msg, boolean cancelOnTouchOutside) {
        if (context == null) {
            return null;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);// 得到加载view
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view);// 加载布局
        GradientTextView tvMessage = (GradientTextView) v.findViewById(R.id.loading_view);

        // Unlike the two-argument form, the message is set as given with no app-name fallback, and
        // the caller decides whether an outside tap cancels.
        tvMessage.setText(msg);

        loadingDialog = new Dialog(context, R.style.loading_dialog);

        Window win = loadingDialog.getWindow();

        WindowManager.LayoutParams attr = win.getAttributes();
        attr.height = DimmensUtils.dip2px(context, 60);
        attr.width = DimmensUtils.dip2px(context, 60);
        win.setAttributes(attr);
        win.setGravity(Gravity.CENTER);

        win.setBackgroundDrawable(null);

        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);

        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));// 设置布局
        loadingDialog.show();

        return loadingDialog;
    }

    /**
     * Not synchronized itself, but the overload it calls is, with an empty message that falls back
     * to the app name.
     */
    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, "");
    }


    public static synchronized void closeDialog() {
        // Only the last created dialog is checked; when none is showing, this does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
