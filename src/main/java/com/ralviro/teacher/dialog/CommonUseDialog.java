/*
 * Confirm dialog whose message is set through setData and whose confirm button reports to a
 * registered CommonCallBack. The context must be an Activity, because the constructor casts it to
 * reach the window manager. Cancel dismisses the dialog, but confirm calls the callback without
 * dismissing. So setCommonCallBack must run before the user can tap confirm, and the callback
 * decides whether to close.
 */
package com.ralviro.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviro.teacher.R;

public class CommonUseDialog extends Dialog {
    private Context context;
    private final TextView mCancleTextView;
    private final TextView mSureTextView;
    private final TextView mContentTextView;
    private CommonCallBack commonCallBack;
    private final View mLineView;

    public CommonUseDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.common_user_dialog);
        this.context = context;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWindowManager = ((Activity) context).getWindowManager();
        Display mDisplay = mWindowManager.getDefaultDisplay();
        mDisplay.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The fields bind to this second inflated copy, which getWindow().setContentView below
        // makes the visible content in place of the one set earlier.
        View view = LayoutInflater.from(context).inflate(R.layout.common_user_dialog, null);
        mCancleTextView = view.findViewById(R.id.setting_dialog_qu_xiao);
        mSureTextView = view.findViewById(R.id.setting_dialog_que_ding);
        mLineView = view.findViewById(R.id.mLineView);

        mContentTextView = view.findViewById(R.id.tv_tui_chu_deng_lu);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        getWindow().setContentView(view);

        // ADJUST_NOTHING stops the window from resizing or panning when a soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mCancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonCallBack.sure();
            }
        });
    }

    public void setData(String content) {
        mContentTextView.setText(content);
    }

    /**
     * When isOnlySure is true, cancel and the divider are hidden and confirm gets full-size params
     * with weight 2 so it fills the button row. When it is false only the text changes, so an
     * earlier hide is not undone.
     */
    public void setData(String content,boolean isOnlySure) {
        mContentTextView.setText(content);
        if(isOnlySure){
            mCancleTextView.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            mSureTextView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,2.0f);
            mSureTextView.setLayoutParams(layoutParams);
        }
    }

    public interface CommonCallBack {
        //确定
        void sure();
    }
    public void setCommonCallBack(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }
}
