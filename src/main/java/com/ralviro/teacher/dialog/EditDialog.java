/*
 * Shows a form that can't be cancelled, for editing one student's name and number, with the phone
 * shown read-only. setData fills the fields and remembers the list position and the id. The
 * confirm button hands those back with the edited text through SureCallBackListener, while the
 * close icon and the cancel text just dismiss without a callback.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviro.teacher.R;

//编辑学生信息弹窗
public class EditDialog extends Dialog {
    /**
     * The dialog never reads these itself; they are stored only so that clickSure can tell the
     * listener which row and which student the edit belongs to.
     */
    private int currentPosition;//当前点击的学生位置
    private int studentId;//当前点击的学生id
    private SureCallBackListener sureCallBackListener;
    private final TextView phoneTextView;
    private final EditText nameEditText;
    private final EditText numberEditText;
    private Context context;
    public void setSureCallBackListener(SureCallBackListener sureCallBackListener) {
        this.sureCallBackListener = sureCallBackListener;
    }

    public EditDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_add_course);
        this.context=context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // This separately inflated copy becomes the window content below, so the EditText and
        // TextView fields must be looked up from it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_course, null);
        ImageView cloathDialog=(ImageView)view.findViewById(R.id.closeDialogImageView);
        nameEditText = (EditText) view.findViewById(R.id.nameEditText);
        numberEditText = (EditText) view.findViewById(R.id.numberEditText);
        phoneTextView = (TextView) view.findViewById(R.id.phoneTextView);
        TextView cally=(TextView) view.findViewById(R.id.cancleTextView);
        TextView sure=(TextView) view.findViewById(R.id.sureTextView);
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // Back presses and outside taps are ignored, so the dialog closes only through the close
        // icon, the cancel text, or the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(localLayoutParams);
        getWindow().setContentView(view);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        cloathDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cally.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确认按钮
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取当前编辑的数据值
                String name=nameEditText.getText().toString();
                String number=numberEditText.getText().toString();
                // Only the name is required; an empty number is passed on as an empty string.
                // Confirming never dismisses the dialog itself, so it stays open after the
                // callback unless the listener closes it.
                if(!TextUtils.isEmpty(name)){
                    //进行回调

                    if(sureCallBackListener!=null){
                        sureCallBackListener.clickSure(currentPosition,studentId,name,number);

                    }
                }else{
                    Toast.makeText(context,"请输入学生真实姓名",Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    //设置数据
    public void setData(int position,int id,String name,String number,String phone){
        // Call this before every show: confirm sends back whatever position and id were set last.
        // The phone is displayed only and is not returned.
        this.studentId=id;
        nameEditText.setText(name);
        numberEditText.setText(number);
        phoneTextView.setText(phone);
        this.currentPosition=position;
    }

   public interface SureCallBackListener{
        void clickSure(int position,int studentId,String studentName,String studentNumber);
   }
}
