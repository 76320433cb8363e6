/*
 * Shows a full-screen privacy notice that Back and outside taps cannot dismiss, and reports the
 * user's choice through PrivacyCallBack. The constructor builds everything: it sizes the window,
 * inflates the layout, tints part of the notice text, wires three click listeners and installs the
 * inflated view as the window content. Tapping the notice opens ProtocolActivity with the policy
 * address. The agree and decline buttons only invoke the callback, so the owner must dismiss the
 * dialog itself.
 */
package com.ralviro.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.ProtocolActivity;
import com.ralviro.teacher.util.AppConstant;

public class PrivacyAgreementDialog extends Dialog {
    /**
     * Notice text shown in contentTextView. The span set in the constructor indexes into it, so it
     * must stay at least 72 characters long or setSpan throws.
     */
    private String content="本应用尊重并保护所有用户的个人隐私权，为了给您提供更准确的服务，本应用会按照隐私政策的规定使用和披露您的个人信息，可阅读并同意示例网隐私权限政策";
    private Context mContext;
    private PrivacyCallBack privacyCallBack;
    public PrivacyAgreementDialog(Context context){

        super(context, R.style.dialog);
        setContentView(R.layout.privacy_agreement_dialog);
        mContext=context;
        // Drops the decor view's default padding so the MATCH_PARENT size set next lets the
        // content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.width = WindowManager.LayoutParams.MATCH_PARENT;
        lps.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lps);
        // Inflates a second copy of the layout. The listeners below are attached to this copy, and
        // the window.setContentView call further down installs it as the content, so it is the
        // copy the user sees and taps.
        View v = LayoutInflater.from(mContext).inflate(R.layout.privacy_agreement_dialog,null);
        TextView contentTextView=v.findViewById(R.id.contentTextView);
        TextView privacyAgreemntTextView=v.findViewById(R.id.privacyAgreemntTextView);
        TextView privacyNotAgreementTextView=v.findViewById(R.id.privacyNotAgreementTextView);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color._0ad4cf));
        // Colours characters from index 63 up to but not including 72 of content.
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge.
        spannableString.setSpan(foregroundColorSpan, 63, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTextView.setText(spannableString);
        // The whole notice text is clickable, not only the coloured part; any tap on it opens the
        // policy page.
        contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipToProtocolActivity("示例网隐私权政策", AppConstant.PRIVACY_URL);
            }
        });
        privacyAgreemntTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, tapping agree or decline does nothing and the dialog stays
                // open.
                if(privacyCallBack!=null){
                    privacyCallBack.privacyAgreement();
                }
            }
        });
        privacyNotAgreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(privacyCallBack!=null){
                    privacyCallBack.notPrivacyAgreement();
                }
            }
        });
        WindowManager.LayoutParams params =getWindow().getAttributes();
        // Back presses and outside taps are ignored, so the dialog closes only when other code
        // calls dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(params);
        getWindow().setContentView(v);
        // Keeps the layout fixed when a soft keyboard appears. Clearing ALT_FOCUSABLE_IM lets
        // views in this window take input method focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
    /**
     * Starts ProtocolActivity with the title under the key "tittle" and the address under "url";
     * the receiving activity must read these exact key spellings.
     */
    private void skipToProtocolActivity(String title, String url) {
        Intent intent = new Intent(mContext, ProtocolActivity.class);
        intent.putExtra("tittle", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    public void setPrivacyCallBack(PrivacyCallBack privacyCallBack) {
        this.privacyCallBack = privacyCallBack;
    }

    /**
     * Implemented by the dialog's owner: privacyAgreement fires on each tap of the agree button
     * and notPrivacyAgreement on each tap of the decline button.
     */
    public interface PrivacyCallBack{
        void privacyAgreement();
        void notPrivacyAgreement();
    }
}
