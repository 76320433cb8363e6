/*
 * Dialog that shows one zoomable picture and closes when it is tapped. The constructor inflates
 * its own copy of the layout and installs it as the window content, so the views wired up here are
 * the ones on screen. setImagePath chooses whether the picture comes from a local path or from a
 * URL.
 */
package com.ralviro.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralviro.teacher.R;

import me.panpf.sketch.SketchImageView;

public class LookBigPicDialog extends Dialog {
    private final SketchImageView sketchImageView;
    private Context context;

    /**
     * context must be an Activity, because it is cast to reach the window manager, and any other
     * Context throws ClassCastException.
     */
    public LookBigPicDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_look_big_pic);
        this.context = context;

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 获取屏幕分辨率宽度
        int screenHeight = dm.heightPixels;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_look_big_pic, null);

        sketchImageView = view.findViewById(R.id.mSketchImageView);
        sketchImageView.setZoomEnabled(true);
        LinearLayout mLayout = view.findViewById(R.id.mLayout);


        WindowManager.LayoutParams lp = getWindow().getAttributes();

        getWindow().setAttributes(lp);
        // This replaces the content that setContentView installed above, so sketchImageView and
        // mLayout refer to the views that are actually visible.
        this.getWindow().setContentView(view);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); // 设置软键盘模式
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // A tap on either the image or the surrounding layout closes the dialog.
        sketchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookBigPicDialog.this.dismiss();
            }
        });
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookBigPicDialog.this.dismiss();
            }
        });
    }

    /**
     * imagePath is used only when it has text and is not the literal string "null". For example,
     * ("null", url) and ("", url) both display url, and imageUrl is passed on unchecked.
     */
    public void setImagePath(String imagePath, String imageUrl) {
        if (!TextUtils.isEmpty(imagePath) && imagePath != null && !"null".equals(imagePath)) {
            sketchImageView.displayImage(imagePath);
        } else {
            sketchImageView.displayImage(imageUrl);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
