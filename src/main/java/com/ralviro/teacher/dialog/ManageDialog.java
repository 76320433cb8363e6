/*
 * Centered confirmation dialog with an optional title, a message, and cancel and confirm buttons.
 * The constructors only store text, type and labels, and onCreate applies them after inflating and
 * binding the views. Type 1 wraps the text in an HTML deletion warning, while every other type
 * shows the text plainly and centered. The window width is set to 80% of the screen, and touches
 * outside the dialog do not close it. The confirm button runs the registered listener before
 * dismissing the dialog.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.MyHtmlTagHandler;
import com.ralviro.teacher.util.StringUtils;

public class ManageDialog extends Dialog {

    @BindView(R.id.attention_text)
    TextView attentionText;
    @BindView(R.id.manager_tittle)
    TextView managerTittle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    /**
     * Set only by the (text) and (text, type) constructors. setTittle does nothing when this field
     * is null.
     */
    private Context context;


    /**
     * Defaults to 0. Only the value 1 selects the HTML deletion message.
     */
    private int type;
    private String exitName;
    private String tittleName;
    private String text;
    private OnItemClickListener onConformClickListener;
    /**
     * When false, the title view is hidden with GONE, so it takes no layout space.
     */
    private boolean isShowTittle = true;

    public ManageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ManageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public ManageDialog(Context context, String text) {
        this(context, R.style.style_dialog_select_lianxi);
        this.text = text;
        this.context = context;
    }

    public ManageDialog(Context context, String text, boolean isShowTittle, String exitName, String tittleName) {
        this(context, R.style.style_dialog_select_lianxi);
        this.text = text;
        this.exitName = exitName;
        this.isShowTittle = isShowTittle;
        this.tittleName = tittleName;
    }


    public ManageDialog(Context context, String text, int type) {
        this(context, R.style.style_dialog_select_lianxi);
        this.text = text;
        this.context = context;
        this.type = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_manager);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams p = window.getAttributes();
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // For example, a screen 1080 px wide gives a dialog 864 px wide.
            p.width = (int) (getScreenWidth(getContext()) * 0.8);
            window.setAttributes(p);
        }
        if (type == 1) {
            // text is inserted without escaping and shown in a larger, colored font inside the
            // warning sentence.
            String text1 = "是否删除该班级<font color=\"#0ad4cf\"><big>" + text + "</big></font>?<br>删除班级" + "将彻底移除班级中的学生及未结业作业";
            // From API 24 the flags overload of fromHtml is used, and older versions pass
            // MyHtmlTagHandler for "span" tags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                attentionText.setText(Html.fromHtml(text1, Html.FROM_HTML_MODE_LEGACY));
            } else {
                attentionText.setText(Html.fromHtml(text1, null, new MyHtmlTagHandler("span")));
            }
        } else {
            attentionText.setGravity(Gravity.CENTER_HORIZONTAL);
            attentionText.setText(text);
        }

        managerTittle.setVisibility(isShowTittle ? View.VISIBLE : View.GONE);
        setCanceledOnTouchOutside(false);

        // exitName replaces the confirm button label only when it is non-empty, and otherwise the
        // layout's label stays.
        if (StringUtils.isNotEmpty(exitName)) {
            sure.setText(exitName);
        }
        // A non-empty title also recolors the cancel button, the same pairing that setTittle
        // applies.
        if (StringUtils.isNotEmpty(tittleName)) {
            managerTittle.setText(tittleName);
            cancel.setTextColor(getContext().getResources().getColor(R.color.colorDeakBlue));
        }


    }

    /**
     * Needs the views bound, so it must run after onCreate. It is a no-op when context was not set
     * by the constructor.
     */
    public void setTittle(String tittle) {
        if (context != null) {
            managerTittle.setText(tittle);
            cancel.setTextColor(context.getResources().getColor(R.color.colorDeakBlue));
        }
    }

    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // The listener runs first, and the dialog is dismissed afterwards whether or not a
            // listener is set.
            case R.id.sure:
                if (onConformClickListener != null) {
                    onConformClickListener.onConformClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onConformClickListener) {
        this.onConformClickListener = onConformClickListener;
    }

    public interface OnItemClickListener {


        void onConformClick();
    }
}
