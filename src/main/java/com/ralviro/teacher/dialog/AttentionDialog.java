/*
 * Builds several styled Dialog variants from layout resources and sizes most of them as fractions
 * of the screen. Every create method stores its new dialog in a shared static field, and all but
 * createCustomerService also store their message view, so closeDialog, showDialog, setLoadText and
 * setUnCancledble act on whichever dialog was created last. Calling those helpers before any
 * create method finds the fields null. The create methods only build, size and return the dialog;
 * the caller shows it, either directly or through showDialog.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.DimmensUtils;

public class AttentionDialog {
    /**
     * Last dialog built by any create method; each call replaces it, so only the newest dialog can
     * be closed or shown through the static helpers.
     */
    private static Dialog attentionDialog;
    /**
     * Message view of the last dialog that has one; createCustomerService leaves it pointing at
     * the previous dialog's view.
     */
    private static TextView tipTextView;
    public static final int QUEREN=4; // 确认


    /**
     * Two-button dialog: cancel dismisses it, while confirm only runs the caller's listener and
     * leaves dismissing to that listener. The window is 65% of screen width and 30% of height, so
     * on a 1080x1920 screen it is 702x576 pixels.
     */
    public static Dialog createLoadingDialog(Context context, View.OnClickListener listener, String message, int iscancel) {
        final Dialog dialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        attentionDialog = dialog;
        attentionDialog.setCancelable(true); // 是否可以按“后退键”消失
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.attention_dialog_custom, null);// 得到加载view
        tipTextView = (TextView) v.findViewById(R.id.content_attention);// 提示文字
        TextView cancle = v.findViewById(R.id.cancel_attention);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView queren_attention = v.findViewById(R.id.queren_attention);

        tipTextView.setText(message);
        queren_attention.setText("确认");
        queren_attention.setOnClickListener(listener);

        attentionDialog.setContentView(v);// 设置布局
        Window dialogWindow = attentionDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        lp.height = (int) (0.30 * screenHeight); // 高度
        lp.width = (int) (0.65 * screenWidth); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        return attentionDialog;
    }

    /**
     * @param context
     * @param message
     * @return
     */
    public static Dialog createCopyDialog(Context context, String message) {

        // Single-button dialog whose button only dismisses. Only the width is set, to 75% of the
        // screen (810 pixels on a 1080-wide display), so the height follows the layout.
        final Dialog dialog = new Dialog(context, R.style.loading_dialog);
        attentionDialog = dialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.attention_copy_student, null);// 得到加载view
        tipTextView = (TextView) v.findViewById(R.id.copy_content);// 提示文字
        // ScrollingMovementMethod lets a message longer than the view scroll by touch instead of
        // being cut off.
        tipTextView.setMovementMethod(new ScrollingMovementMethod());

        TextView queren_attention = v.findViewById(R.id.copy_for);

        tipTextView.setText(message);
        queren_attention.setOnClickListener((v1) -> {
            dialog.dismiss();
        });

        attentionDialog.setContentView(v);// 设置布局
        Window dialogWindow = attentionDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        lp.width = (int) (0.75 * screenWidth); // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        return attentionDialog;
    }



    /**
     * 客服弹框（可拨打电话）
     *
     * @param context
     * @return
     */
    public static Dialog createCustomerService(Context context) {
        // Contact dialog: tapping the phone text closes the dialog and opens the dialer with a
        // fixed number filled in, without placing the call.
        final Dialog dialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        attentionDialog = dialog;
        attentionDialog.setCancelable(true); // 是否可以按“后退键”消失
        attentionDialog.setCanceledOnTouchOutside(true); // 点击加载框以外的区域
        View rootView = LayoutInflater.from(context).inflate(R.layout.attention_customer_service, null);// 得到加载view
        LinearLayout root_view = (LinearLayout) rootView.findViewById(R.id.root_view);
        FrameLayout eyeCare_layout = rootView.findViewById(R.id.eyeCare_layout);
        TextView tel_phone = rootView.findViewById(R.id.tel_phone);
        tel_phone.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            // Starting an activity from a context that is not an Activity requires the new-task
            // flag, and this context may be any Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        FrameLayout content_layout = rootView.findViewById(R.id.content_layout);

        // Content gets match-parent width and wrap-content height here; the width is then narrowed
        // through the window attributes below.
        attentionDialog.setContentView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        // The background image is wrapped in a RoundedBitmapDrawable with a 10dp corner radius, so
        // its corners are clipped without changing the resource itself.
        Bitmap roundBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.customer_service_bg);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), roundBg); //创建圆角图片
        drawable.setAntiAlias(true);
        drawable.setCornerRadius(DimmensUtils.dip2px(context, 10));
        root_view.setBackground(drawable);
        Window dialogWindow = attentionDialog.getWindow();
        // getWindow can return null, in which case sizing is skipped and the dialog keeps its
        // style's size.
        if (dialogWindow != null) {
            // Width becomes two thirds of the screen, 720 pixels on a 1080-wide display, and
            // height wraps the content.
            dialogWindow.setGravity(Gravity.CENTER);
            //获取dialog布局的参数
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // 设置宽度
            p.width = (int) (getScreenWidth(context) * 2 / 3.0);
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);
        }
        // Runs after setContentView, once the views are attached to the dialog, and fixes three
        // heights from a single measurement.
        initEyeLayoutHeight(context, root_view, eyeCare_layout, content_layout);
        return attentionDialog;
    }

    /**
     * Measures root_view with measure(0, 0), which passes UNSPECIFIED specs and yields its natural
     * height, then sets that height plus a 10dp margin on the root and on both frame layouts.
     * Example: a natural height of 300 px at density 3 gives a 30 px margin, so all three become
     * 330 px.
     */
    private static void initEyeLayoutHeight(Context context, LinearLayout root_view, FrameLayout eyeCare_layout, FrameLayout content_layout) {
        root_view.measure(0, 0);
        ViewGroup.LayoutParams params2 = root_view.getLayoutParams();
        int margin = DimmensUtils.dip2px(context, 10);
        params2.height = margin + root_view.getMeasuredHeight();
        root_view.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = eyeCare_layout.getLayoutParams();
        // Reuses the root's measured height rather than measuring the frame, so all three views
        // end up with the same height.
        params3.height = margin + root_view.getMeasuredHeight();
        eyeCare_layout.setLayoutParams(params3);

        ViewGroup.LayoutParams params = content_layout.getLayoutParams();
        params.height = margin + root_view.getMeasuredHeight();
        content_layout.setLayoutParams(params);

    }


    /**
     * Blocking dialog: the back key and outside taps cannot cancel it and the cancel button is
     * hidden, so the user can leave it only through confirm, whose listener must dismiss it. The
     * button text falls back to "完成" when buttonText is null or empty. No window size is set here,
     * so the style and layout decide it.
     */
    public static Dialog createDonwloadAPKCompliteDialog(Context context, View.OnClickListener listener, String message, int iscancel, String buttonText) {
        attentionDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        attentionDialog.setCancelable(false); // 是否可以按“后退键”消失
        attentionDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.attention_dialog_custom, null);// 得到加载view
        tipTextView = v.findViewById(R.id.content_attention);// 提示文字
        TextView cancel = v.findViewById(R.id.cancel_attention);
        cancel.setVisibility(View.GONE);
        TextView queren_attention =  v.findViewById(R.id.queren_attention);

        tipTextView.setText(message);
        queren_attention.setText(TextUtils.isEmpty(buttonText) ? "完成" : buttonText);
        queren_attention.setOnClickListener(listener);

        attentionDialog.setContentView(v);// 设置布局
        attentionDialog.getWindow();
        return attentionDialog;
    }



    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        // Pixel width of the default display, from getMetrics; the create methods scale it for
        // their dialog widths.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * Changes the message of the last dialog that has a message view; a create method must have
     * run first.
     */
    public static void setLoadText(String text) {
        tipTextView.setText(text);
    }

    /**
     * 关闭Dialog
     *
     */
    public static void closeDialog() {
        // Null only before any create method has run; dismissing a dialog that is not showing does
        // nothing.
        if (attentionDialog != null) {
            attentionDialog.dismiss();
        }
    }

    /**
     * 显示Dialog
     */
    public static void showDialog() {
        // The isShowing check keeps show from being called twice on the same dialog.
        if (attentionDialog != null && !attentionDialog.isShowing()) {
            attentionDialog.show();
        }
    }

    /**
     * Back-key cancel follows the argument, but cancel on outside touch is always turned off
     * whatever is passed; a create method must have run first.
     */
    public static void setUnCancledble(boolean isCancleble){

        attentionDialog.setCancelable(isCancleble);
        attentionDialog.setCanceledOnTouchOutside(false);

    }

}
