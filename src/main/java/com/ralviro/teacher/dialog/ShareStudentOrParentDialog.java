/*
 * Shows a full-window dialog, held to the bottom, with a cancel action and share-to-student and
 * share-to-parent actions for one Class_list entry. The constructor builds the window and wires
 * the three clicks. setParentData supplies the entry and setClickCallBack supplies the receiver,
 * and a share click reaches the callback only when both are set. Share clicks leave the dialog
 * open, while the cancel text dismisses it.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.class_manager.Class_list;
import com.ralviro.teacher.util.ClickUtils;

public class ShareStudentOrParentDialog extends Dialog {
    private final TextView cancleTextView;
    private final TextView shareStudentTextView;
    private Context context;
    private final TextView shareParentTextView;
    private Class_list shareData;

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    private ClickCallBack clickCallBack;

    public ShareStudentOrParentDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_share_class_manager);
        this.context = context;
        // This separately inflated view becomes the window's content, and the three text views are
        // looked up in it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share_class_manager, null);
        cancleTextView = contentView.findViewById(R.id.CancleTextView);
        shareStudentTextView = contentView.findViewById(R.id.shareStudentTextView);
        shareParentTextView = contentView.findViewById(R.id.shareParentTextView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // MATCH_PARENT in both directions, together with zero decor padding, lets the layout reach
        // every edge, and the gravity pulls it to the bottom.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Back presses and outside touches do not close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(params);
        getWindow().setContentView(contentView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is acted on only when ClickUtils.isFastClick() returns true; otherwise
                // it is ignored.
                if (!ClickUtils.isFastClick()) return;

                dismiss();
            }
        });

        shareParentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                // If the entry or the callback is missing, the click does nothing.
                if(clickCallBack!=null&&shareData!=null)clickCallBack.shareParent(shareData);

            }
        });
        shareStudentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                if(clickCallBack!=null&&shareData!=null)clickCallBack.shareStudent(shareData);

            }
        });
    }

    public void setParentData(Class_list shareData) {
        this.shareData = shareData;
    }


    public interface ClickCallBack {
        void shareParent(Class_list classListBean);
        void shareStudent(Class_list classListBean);

    }
}
