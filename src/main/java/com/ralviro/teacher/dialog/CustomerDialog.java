/*
 * Contact dialog with a call button and an optional extra line toggled by setIsStudy. Tapping the
 * call button hands a fixed number to PhoneUtil.callPhone and then dismisses the dialog. The
 * context must be an Activity, because the constructor casts it to get the window manager.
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
import android.widget.TextView;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.PhoneUtil;

public class CustomerDialog extends Dialog {
    private Context context;
    private final TextView mISStudyTextView;

    public CustomerDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_customer);
        this.context = context;

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager mWindowManager = ((Activity) context).getWindowManager();
        Display mDisplay = mWindowManager.getDefaultDisplay();
        mDisplay.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Views come from this second inflated layout, which replaces the earlier content once
        // passed to getWindow().setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_customer, null);
        TextView mCallTextView = view.findViewById(R.id.mCallTextView);
        mISStudyTextView = view.findViewById(R.id.mISStudyTextView);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
        getWindow().setContentView(view);

        // The window neither pans nor resizes when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mCallTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callPhone(context,"400-000-0000");
                dismiss();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so the hidden line takes no space and the dialog shrinks.
     */
    public void setIsStudy(boolean isStudy){
        if(isStudy){
            mISStudyTextView.setVisibility(View.VISIBLE);
        }else{
            mISStudyTextView.setVisibility(View.GONE);
        }
    }



}
