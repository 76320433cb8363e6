/*
 * Runs the teacher login screen: it prefills phone and password from saved preferences, checks the
 * input, posts a JSON login request and routes by the returned review status. On success the
 * token, the typed credentials and a first-login flag are written through SharedPrefenceUtils. An
 * approved account then opens MainActivity or CreateClassActivity depending on whether it has
 * classes, and any other status is handed to SkipToActivityUtil. Failures close the loading dialog
 * and show the server message through handleLoginError. Views are injected by ButterKnife in
 * onCreate, so every view access assumes bind has already run.
 */
package com.ralviro.teacher.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.bean.LoginSuccessBean;
import com.ralviro.teacher.bean.LoginTypeInfo;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.LogInPopupWindow;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.SetAndGetValue;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.SkipToActivityUtil;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 学校老师登录界面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.text_login_user_phone)
    EditText textLoginUserPhone;
    @BindView(R.id.text_login_pwd)
    EditText textLoginPwd;
    @BindView(R.id.text_login_login)
    TextView textLoginLogin;
    @BindView(R.id.login_see_pwd_icon)
    ImageView loginSeePwdIcon;

    /**
     * Tracks whether the password is shown as plain text, with false meaning masked; onViewClicked
     * reads it to pick the next state and flips it afterwards.
     */
    private boolean isSeeLoginPwd = false;

    private Context mContext;
    /**
     * School id sent as the optional entrance parameter; -1 means none, and login reloads it from
     * SetAndGetValue on every attempt instead of reusing an earlier value.
     */
    private int entrance = -1;
    private SetAndGetValue setAndGetValue;


    private SkipToActivityUtil skipToActivityUtil;

    private List<LoginTypeInfo> mDialogData;
    private LogInPopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView and precede initUserLoginMessage, which
        // writes into the bound EditText fields; the helpers are created here before any click can
        // reach login.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        setAndGetValue = new SetAndGetValue(this);
        mDialogData = new ArrayList<>();
        popupWindow = new LogInPopupWindow(this);

        skipToActivityUtil = new SkipToActivityUtil(this);

        initUserLoginMessage();
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
    }


    /**
     * Copies saved credentials into the inputs: index 0 of the stored array is shown as the phone
     * and index 1 as the password.
     */
    private void initUserLoginMessage() {
        String[] user = SharedPrefenceUtils.getUserPwdAndName(this);
        String userName = user[0];
        String userPwd = user[1];
        textLoginUserPhone.setText(userName);
        textLoginPwd.setText(userPwd);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs again when the existing instance receives a new intent, so the fields show whatever
        // credentials have been saved since the screen was first created.
        super.onNewIntent(intent);
        initUserLoginMessage();
    }

    @OnClick({R.id.text_login_login, R.id.text_login_forget_pwd, R.id.text_login_goto_register, R.id.login_see_pwd_icon})
    public void onViewClicked(View view) {
        // One handler for all four clicks, dispatched by view id; the generated binding wires each
        // listed id to this method.
        switch (view.getId()) {
            case R.id.text_login_login:
                login();
                break;
            case R.id.text_login_forget_pwd:
                Intent forIntent = new Intent(this, ForgetPwdActivity.class);
                startActivity(forIntent);
                break;
            case R.id.text_login_goto_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_see_pwd_icon:
                // When visible, the field switches back to masking dots; when masked,
                // HideReturnsTransformationMethod shows the raw text. The icon changes with it,
                // and the flag flips only after both updates.
                if (isSeeLoginPwd) {
                    textLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginSeePwdIcon.setImageResource(R.drawable.icon_login_pwd_unsee);
                } else {
                    textLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginSeePwdIcon.setImageResource(R.drawable.icon_login_pwd_see);
                }
                isSeeLoginPwd = !isSeeLoginPwd;
                break;
            default:
                break;
        }
    }

    private void initTextWacher() {
        textLoginUserPhone.addTextChangedListener(textWatcher);
        textLoginPwd.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String phoneNum = textLoginUserPhone.getText().toString().trim();
            String pwdNum = textLoginPwd.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(pwdNum)) {
                textLoginLogin.setEnabled(false);
            } else {
                textLoginLogin.setEnabled(true);
            }
        }
    };

    private void login() {
        // Validates before any network work. The password is checked first, so with both fields
        // empty only the password toast appears. The phone must be exactly 11 characters after
        // trimming, so a 10-character entry is rejected. The loading dialog opens only after both
        // checks, so the early returns leave no dialog to close.
        String pwd = textLoginPwd.getText().toString().trim();
        if (StringUtils.isEmpty(pwd)) {
            ToastUtil.showToast("请输入密码！");
            return;
        }
        String number = textLoginUserPhone.getText().toString().trim();
        if (StringUtils.isEmpty(number) || number.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号！");
            return;
        }
        LoaddingDialog.createLoadingDialog(mContext, "正在登陆");
        Map<String, Object> map = new HashMap<>();
        map.put("passwd", pwd);
        map.put("phone", number);
        entrance = setAndGetValue.getSchoolId();
        // The entrance key is added only when a school id is stored; with -1 the request carries
        // just passwd and phone.
        if (entrance != -1) {
            map.put("entrance", entrance);
        }

        // RxLife.asOnMain delivers results on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can touch views directly.
        RxHttp.postJson(NetWorkModle.USER_TEACHER_LOGIN)
                .addAll(map)
                .asResponse(LoginSuccessBean.class)
                .as(RxLife.asOnMain(this))//加入生命周期
                .subscribe(loginSuccessBean -> {//成功回调
                    // Closed first on success, just as handleLoginError closes it on failure, so
                    // either outcome removes the dialog opened above.
                    LoaddingDialog.closeDialog();
                    String authorization = loginSuccessBean.getAuthorization();
                    SharedPrefenceUtils.setAuthorization(mContext, authorization);
                    // 设置用户登陆信息
                    String userName = textLoginUserPhone.getText().toString().trim();
                    // The fields are read again when the response arrives, so the saved pair is
                    // whatever they hold at that moment, not necessarily what was sent.
                    String userPwd = textLoginPwd.getText().toString().trim();
                    SharedPrefenceUtils.setUserMessage(this, userPwd, userName);
                    SharedPrefenceUtils.setFirstLogin(mContext, false);

                    // Only status 2 finishes this activity; any other value goes to
                    // skipToRegisterAuditActivity, and this method leaves the login screen open.
                    int status = loginSuccessBean.getExamine_status();
                    if (status == 2) {// 审核通过，无班级时先创建班级
                        // has_classes true opens MainActivity and false opens CreateClassActivity;
                        // finish() then removes the login screen so Back does not return to it.
                        Intent intent = new Intent(this, loginSuccessBean.isHas_classes() ? MainActivity.class : CreateClassActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        skipToActivityUtil.skipToRegisterAuditActivity(status);
                    }
                }, new LoginErrorHandler(this));
    }

    /**
     * Package-private, so other classes in this package can call it. It closes the dialog opened
     * by login and shows the error text as a short toast.
     */
    void handleLoginError(ErrorInfo info) {
        //失败异常回调
        LoaddingDialog.closeDialog();
        Toast.makeText(mContext, info.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    private void updateLoginUI(String data) {
        Map result = (Map) JsonUtils.jsonParse(data);
        if (String.valueOf(result.get("code")).equals("200")) {
            ToastUtil.showToast("登录成功！");

            Map resultData = (Map) result.get("data");
            String authorization = (String) resultData.get("authorization");
            String has_classes = (String) resultData.get("has_classes");
            boolean hasClass = Boolean.parseBoolean(has_classes);
            SharedPrefenceUtils.setAuthorization(mContext, authorization);
            // 设置用户登陆信息
            String userName = textLoginUserPhone.getText().toString().trim();
            String userPwd = textLoginPwd.getText().toString().trim();
            SharedPrefenceUtils.setUserMessage(this, userPwd, userName);
            SharedPrefenceUtils.setFirstLogin(mContext, false);

            int status = (int) resultData.get("examine_status");
            if (status == 2) {// 审核通过
                Intent intent;
                if (hasClass){// 有班级
                    intent = new Intent(this, MainActivity.class);
                }else {// 无班级
                    intent = new Intent(this, CreateClassActivity.class);
                }
                startActivity(intent);
                finish();
            } else {
                skipToActivityUtil.skipToRegisterAuditActivity(status);
            }

        } else if (String.valueOf(result.get("code")).equals("400")) {
            ToastUtil.showToast((String) result.get("errors"));
        }
    }


}
