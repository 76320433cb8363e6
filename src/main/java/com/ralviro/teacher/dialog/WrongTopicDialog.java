/*
 * Shows a three-option chooser (all, listen, read). The option the user taps is marked selected
 * and reported to a WrongTopicDialogCallBack as one of the AppConstant WRONG_TOPIC values. The
 * constructor builds the window and wires the clicks, and setData keeps one option selected by
 * matching label text. The dismiss override tells the callback when the dialog closes. Taps leave
 * the dialog open and do nothing until a callback is set.
 */
package com.ralviro.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.AppConstant;

public class WrongTopicDialog extends Dialog {
    private Context context;
    private final TextView allTextView;
    private final TextView listenTextView;
    private final TextView readTextView;

    public void setWrongTopicDialogCallBack(WrongTopicDialogCallBack wrongTopicDialogCallBack) {
        this.wrongTopicDialogCallBack = wrongTopicDialogCallBack;
    }

    private WrongTopicDialogCallBack wrongTopicDialogCallBack;

    public WrongTopicDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_cuo_ti_xuan_ze);
        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The text views are looked up in this inflated view, which then becomes the window's
        // content.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cuo_ti_xuan_ze, null);
        allTextView = contentView.findViewById(R.id.allTextView);
        listenTextView = contentView.findViewById(R.id.listenTextView);
        readTextView = contentView.findViewById(R.id.readTextView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        getWindow().setContentView(contentView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        allTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes only when a callback is set, so with no callback the tap
                // changes nothing.
                if (wrongTopicDialogCallBack != null) {
                    setData(allTextView.getText().toString());
                    wrongTopicDialogCallBack.clickContent(AppConstant.WRONG_TOPIC_ALL);
                }

            }
        });

        listenTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongTopicDialogCallBack != null) {
                    setData(listenTextView.getText().toString());
                    wrongTopicDialogCallBack.clickContent(AppConstant.WRONG_TOPIC_LISTEN);
                }
            }
        });
        readTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrongTopicDialogCallBack != null) {
                    setData(readTextView.getText().toString());
                    wrongTopicDialogCallBack.clickContent(AppConstant.WRONG_TOPIC_READ);
                }
            }
        });
    }

    /**
     * Compares data with each label's current text in the order all, listen, read. It selects the
     * first match and clears the other two. Text that matches no label leaves all three states as
     * they were, and null data throws. For example, passing the listen label's text selects listen
     * and deselects all and read.
     */
    public void setData(String data) {
        String allString = allTextView.getText().toString();
        String listenString = listenTextView.getText().toString();
        String readString = readTextView.getText().toString();
        if (data.equals(allString)) {
            allTextView.setSelected(true);
            listenTextView.setSelected(false);
            readTextView.setSelected(false);
        } else if (data.equals(listenString)) {
            listenTextView.setSelected(true);
            allTextView.setSelected(false);
            readTextView.setSelected(false);
        } else if (data.equals(readString)) {
            readTextView.setSelected(true);
            listenTextView.setSelected(false);
            allTextView.setSelected(false);
        }

    }


    @Override
    public void dismiss() {
        // The callback is told after the window is dismissed, on every dismiss() call, including
        // cancellation, which Dialog routes through dismiss().
        super.dismiss();
        if(wrongTopicDialogCallBack!=null)wrongTopicDialogCallBack.dismiss();
    }

    public interface WrongTopicDialogCallBack {
        void clickContent(String name);
        void dismiss();
    }
}
