/*
 * Shows a centered dialog from a layout the caller supplies, sized to a share of the screen, and
 * routes clicks on a list of view ids the caller also supplies. onCreate sets the layout before it
 * looks up those ids. onClick then sends each click either to dismiss or to the
 * OnCenterItemClickListener.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralviro.teacher.R;

public class UpdataDialog extends Dialog implements View.OnClickListener {

    private UpdataDialog.OnCenterItemClickListener listener;
    private Context context;
    /**
     * Each id must exist in the layout named by layoutResID; otherwise findViewById returns null
     * and setOnClickListener throws.
     */
    private int[] listenedItems;
    private int layoutResID;//布局文件id

    public UpdataDialog(Context context, int layoutResID, int[] listenedItems) {

        super(context, R.style.style_dialog_select_lianxi);
        this.context = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The layout is set before the listened ids are looked up, because findViewById needs the
        // inflated layout to find them.
        setContentView(layoutResID);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int screenWidth = getScreenWidth(getContext());
        int screenHeight = getScreenHeight(getContext());
        // The casts truncate the results: a 1080 × 1920 screen gives a window of 810 × 1248 px.
        params.width = (int) (screenWidth * 0.75);
        params.height = (int) (screenHeight * 0.65);
        window.setAttributes(params);
        // Neither back nor outside touches close this dialog; cancel_update or the listener does.
        setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Every listened id, including cancel_update if it is listed, gets this dialog as its
        // click handler; a null array throws here.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    //得到设备屏幕的宽度
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics through the given context's WindowManager;
        // getScreenHeight does the same and returns heightPixels.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //得到设备屏幕的高度
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * With a null listener, cancel_update is the only listened view whose click has any effect.
     */
    public void setOnCenterItemClickListener(UpdataDialog.OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(UpdataDialog dialog, View view);
    }


    @Override
    public void onClick(View v) {
        // cancel_update closes this dialog and is never forwarded. All other listened views go to
        // the listener together with this dialog.
        if (v.getId()==R.id.cancel_update){
            dismiss();
        }else if (listener != null){
            listener.OnCenterItemClick(this, v);
        }
    }
}
