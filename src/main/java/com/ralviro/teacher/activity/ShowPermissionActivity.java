/*
 * Start-up consent screen: on creation it shows a privacy agreement dialog, and the user must also
 * tick an agreement box before going on. Accepting the dialog stores an agreement flag, while
 * declining it finishes the activity and exits the process. The start button stores a start flag
 * and opens LoginActivity or MainActivity, depending on SharedPrefenceUtils.getFirstLogin. The
 * protocol text opens ProtocolActivity on the privacy address. The dialog's callback is set in
 * setListener, which needs initData to have created the dialog first.
 */
package com.ralviro.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.dialog.PrivacyAgreementDialog;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.SetAndGetValue;
import com.ralviro.teacher.util.SharedPrefenceUtils;

public class ShowPermissionActivity extends AppCompatActivity {

    @BindView(R.id.mAgreeCheckBox)
    CheckBox mAgreeCheckBox;
    @BindView(R.id.protocolTextView)
    TextView protocolTextView;
    @BindView(R.id.mStartUseTextView)
    TextView mStartUseTextView;
    @BindView(R.id.mRefuseTextView)
    TextView mRefuseTextView;

    private Unbinder unbinder;
    private PrivacyAgreementDialog privacyAgreementDialog;
    /**
     * Writes the agreement and start flags; created in initData before any callback can use it.
     */
    private SetAndGetValue setAndGetValue;
    /**
     * 两次返回按钮快速点击变量
     */
    long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_permission);

        initView();
        initData();
        setData();
        setListener();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    private void initData() {
        setAndGetValue = new SetAndGetValue(this);
        privacyAgreementDialog = new PrivacyAgreementDialog(this);
        // The dialog is shown before its callback exists; setListener attaches it later in the
        // same onCreate, before any tap can be delivered.
        privacyAgreementDialog.show();
    }

    private void setData() {
    }

    private void setListener() {
        // privacyAgreementDialog is null here unless initData has already run.
        privacyAgreementDialog.setPrivacyCallBack(new PrivacyAgreementDialog.PrivacyCallBack() {
            @Override
            public void privacyAgreement() {
                // Accepting only dismisses the dialog and stores the flag; the user still has to
                // tick the box and press start to leave this screen.
                privacyAgreementDialog.dismiss();
                //用户同意隐私政策
                setAndGetValue.saveAgreementPrivacy("yes");

            }

            @Override
            public void notPrivacyAgreement() {
                privacyAgreementDialog.dismiss();
                finish();
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Dismisses the dialog so it is not left showing on a destroyed activity.
        privacyAgreementDialog.dismiss();
    }

    @OnClick({R.id.protocolTextView, R.id.mStartUseTextView, R.id.mRefuseTextView})
    public void onViewClicked(View view) {
        // The three ids come from the views bound to this method in
        // ShowPermissionActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.protocolTextView:
                //隐私政策
                skipToProtocolActivity("示例学堂隐私权政策", AppConstant.PRIVACY_URL);
                break;
            case R.id.mStartUseTextView:
                startUse();
                break;
            case R.id.mRefuseTextView:
                // Refuse only finishes this activity, unlike declining the dialog, which also
                // exits the process.
                finish();
                break;
        }
    }

    /**
     * 双击返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to exit(); every other key keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: presses at 10000 and 11500 ms are 1500 apart, not over 2000, so the second
        // press quits; a press at 13000 after one at 10000 is 3000 apart, so it shows the hint
        // again and resets mExitTime.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    private void startUse() {
        // Both the dialog and this checkbox gate entry; if the box is unchecked, this stops with a
        // hint and stores nothing.
        if (!mAgreeCheckBox.isChecked()) {
            Toast.makeText(this, "请阅读并同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        //保存启动通过的标记
        setAndGetValue.saveStartPermission("yes");
        //判断是否登录过，若没登录跳转到登录，若登录过则跳转到主页
        if (SharedPrefenceUtils.getFirstLogin(ShowPermissionActivity.this)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    private void skipToProtocolActivity(String title, String url) {
        Intent intentProtocol = new Intent(this, ProtocolActivity.class);
        // Uses the "tittle" key that ProtocolActivity reads, so both spellings must match.
        intentProtocol.putExtra("tittle", title);
        intentProtocol.putExtra("url", url);
        startActivity(intentProtocol);
    }
}
