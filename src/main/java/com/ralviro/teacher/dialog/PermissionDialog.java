/*
 * Builds a permission prompt that shows a message and a single button running the caller's
 * listener. The button reads "开启" when isOpen is true and "设置" otherwise. Because neither the back
 * key nor an outside touch closes the dialog, the listener is the only way out and must dismiss it
 * when needed. The window width is 90% of the screen.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralviro.teacher.R;

public class PermissionDialog extends Dialog {


    public PermissionDialog(Context context, String content, View.OnClickListener listener, boolean isOpen) {
        super(context);
        initView(context, content, listener, isOpen);
    }

    private void initView(Context context, String content, View.OnClickListener listener, boolean isOpen) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);

        TextView setting_permission = view.findViewById(R.id.setting_permission);
        TextView content_permission = view.findViewById(R.id.content_permission);

        setting_permission.setOnClickListener(listener);
        if (isOpen) {
            setting_permission.setText("开启");
        } else {
            setting_permission.setText("设置");
        }
        content_permission.setText(content);
        setContentView(view);
        // Together with the next line, this leaves the dialog closable only through code such as
        // the button's listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取屏幕宽度
        int screenWidth = getScreenWidth(context);
        // For example, a screen 1080 px wide gives a dialog 972 px wide.
        lp.width = (int) (screenWidth * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
