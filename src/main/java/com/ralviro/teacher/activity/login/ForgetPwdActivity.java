/*
 * Screen for resetting a forgotten password or, when opened with isChangePWD, changing it. Tapping
 * get-code opens RegisterValidationActivity for a human check. The result comes back as a
 * ValidationForgetData event on the main thread. getCode then checks the phone, starts a 60-second
 * countdown that locks the button, and requests a code. Submitting checks the code, password and
 * phone and sends them to the reset endpoint. On success it saves the credentials and, in change
 * mode, returns to login and closes other screens. The EventBus registration and the timer are
 * released in onDestroy.
 */
package com.ralviro.teacher.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qipeng.captcha.QPCaptcha;
import com.ralviro.teacher.R;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.h5_jiao_hu.ValidationForgetData;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.edit_forget_phone)
    EditText editForgetPhone;
    @BindView(R.id.edit_forget_yzm)
    EditText editForgetYzm;
    @BindView(R.id.text_forget_get_yzm)
    TextView textForgetGetYzm;
    @BindView(R.id.edit_forget_pwd)
    EditText editForgetPwd;
    @BindView(R.id.forget_see_pwd_icon)
    ImageView forgetSeePwdIcon;
    @BindView(R.id.text_goto_login)
    TextView textGotoLogin;

    private boolean isSeeForgetPwd = false;//默认不显示密码
    /**
     * A new timer is made for every code request; null until the first one.
     */
    private CountDownTimer timer;//倒计时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // The captcha SDK is initialized before any validation screen can be opened from here.
        QPCaptcha.getInstance().init(this, AppConstant.CAPTCHAID);
        // Must be registered before the validation result is posted, or codeValidate never runs;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        boolean isChangePWD = getIntent().getBooleanExtra("isChangePWD",false);

        initView(isChangePWD);
        MyActivityManager.getScreenManagerInstance().pushActivity(this);

        // Change mode hides the link to the login screen.
        if(isChangePWD){
            textGotoLogin.setVisibility(View.GONE);
        }
    }
    private void initView(boolean isChangePWD){
        activityTittle.setText(isChangePWD ? R.string.str_change_pwd : R.string.str_login_forget_pwd);

    }

    @OnClick({R.id.back_layout, R.id.text_forget_get_yzm, R.id.forget_see_pwd_icon, R.id.text_change_pwd,R.id.text_goto_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.text_forget_get_yzm:
                goYunPian();
                break;
            case R.id.forget_see_pwd_icon:
                // Flips between masked and plain text; the flag holds the state before the click
                // and is inverted afterwards.
                if (isSeeForgetPwd) {
                    //不显示密码
                    editForgetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    forgetSeePwdIcon.setImageResource(R.drawable.icon_login_pwd_unsee);
                } else {
                    //显示密码
                    editForgetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    forgetSeePwdIcon.setImageResource(R.drawable.icon_login_pwd_see);
                }
                isSeeForgetPwd = !isSeeForgetPwd;
                break;
            case R.id.text_change_pwd:
                changePwd();
                break;
            case R.id.text_goto_login:
                // Opens login and closes this screen.
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
    //前往验证页面进行人机验证
    private void goYunPian() {
        // Started without a request code; this screen learns the outcome only through
        // codeValidate.
        Intent intentYun =new Intent(this, RegisterValidationActivity.class);
        intentYun.putExtra("source","forget");
        startActivity(intentYun);
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void codeValidate(ValidationForgetData codeData){
        String Randstr = codeData.randstr;
        String Ticket = codeData.ticket;
        if (TextUtils.isEmpty(Randstr)||TextUtils.isEmpty(Ticket)){
            return;
        }
        getCode(Randstr,Ticket);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops later onTick and onFinish calls from touching the views of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
    }
    //获取验证码，由于修改密码时必须要验证码所以也要在点击时请求
    private void getCode(String Randstr,String Ticket) {
        //获取输入的手机号
        String phone = editForgetPhone.getText().toString();
        // The phone must be exactly 11 characters, with no digit check; for example, a
        // 10-character entry is rejected before any timer starts.
        if(StringUtils.isEmpty(phone)||phone.length()!=11){
            ToastUtil.showToast("请输入正确的手机号！");
            return;
        }
        //启动倒计时
        textForgetGetYzm.setEnabled(false);
        // The countdown starts before the request, so the button stays locked while the request is
        // in flight.
        initDaojiShi();
        // The captcha values are forwarded under the keys Randstr and Ticket, with that exact
        // case.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("phone", phone);
        paraMap.put("Randstr",Randstr);
        paraMap.put("Ticket", Ticket);
        NetClient.getNetClient().getData(paraMap, this, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int errorno) {
                Log.i("ieiuue","shibai"+errorno);
                // 获取失败时结束倒计时，可以重新获取
                timer.cancel();
                timer.onFinish();
            }

            @Override
            public void onResponse(String result) {
                Log.i("ieiuue","chenggong"+result);
                updateCodeUI(result);
            }
        }, NetWorkModle.GET_CODE);
    }
    private void updateCodeUI(String result) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(result);
        // Only 200 and 400 are handled; on 400 the server errors are shown and the countdown ends
        // so the user can retry, while other codes leave it running.
        if (String.valueOf(map.get("code")).equals("200")) {
            ToastUtil.showToast("获取验证码成功！");
        } else if (String.valueOf(map.get("code")).equals("400")) {
            ToastUtil.showToast(String.valueOf(map.get("errors")));
            timer.cancel();
            timer.onFinish();
        }
    }
    /**
     * Fields are checked in the order code, password, phone, so only the first problem is
     * reported; the code is trimmed, but the password is sent as typed.
     */
    private void changePwd(){
        //检验验证码
        String yzmStr = editForgetYzm.getText().toString().trim();
        if (StringUtils.isEmpty(yzmStr)) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }

        //检测密码能否为空
        String pwdStr = editForgetPwd.getText().toString();
        if(StringUtils.isEmpty(pwdStr)){
            ToastUtil.showToast("请输入密码！");
            return;
        }
        //获取输入的手机号
        String phone = editForgetPhone.getText().toString();
        if(StringUtils.isEmpty(phone)||phone.length()!=11){
            ToastUtil.showToast("请输入正确的手机号！");
            return;
        }
        // The loading dialog is closed in both callbacks.
        LoaddingDialog.createLoadingDialog(this,"正在修改密码");
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("phone", phone);
        paraMap.put("passwd", pwdStr);
        paraMap.put("code", yzmStr);
        NetClient.getNetClient().getData(paraMap, this, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int errorno) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String result) {
                LoaddingDialog.closeDialog();
                updateForgetPwdUI(result);
            }
        }, NetWorkModle.USER_FORGET_PWD,authorization);
    }

    private void updateForgetPwdUI(String result) {
            Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(result);
            if (String.valueOf(map.get("code")).equals("200")) {
                ToastUtil.showToast("修改密码成功！");
                //记录最近一次登录的手机号
                SharedPrefenceUtils.setUserMessage(this,editForgetPwd.getText().toString().trim(),editForgetPhone.getText().toString().trim());
                // The mode is read again from the intent; in forget mode the screen stays open
                // after success, while change mode opens login and asks MyActivityManager to close
                // all tracked screens, including this one, which onCreate pushed.
                boolean isChangePWD = getIntent().getBooleanExtra("isChangePWD",false);
                if(isChangePWD){
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);//跳转到登录界面
                    MyActivityManager.getScreenManagerInstance().closeAll();
                }
            } else if (String.valueOf(map.get("code")).equals("400")) {
                ToastUtil.showToast((String) map.get("errors"));
            }
    }
    private void initDaojiShi() {
        // 60000 ms in total with 1000 ms ticks; the label shows whole seconds left, truncated, so
        // 42300 ms left shows 42.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计时器还有XXX秒自动结束,方法调用   倒计时代码
                textForgetGetYzm.setEnabled(false);
                textForgetGetYzm.setText("等待(" + (millisUntilFinished / 1000) + ")秒");
            }
            @Override
            public void onFinish() {
                // 计时器结束时,方法调用
                textForgetGetYzm.setText("获取验证码");
                // The button is re-enabled only when the trimmed phone field is non-empty.
                if (!TextUtils.isEmpty(editForgetPhone.getText().toString().trim())) {
                    textForgetGetYzm.setEnabled(true);
                } else {
                    textForgetGetYzm.setEnabled(false);
                }

            }
        };
        timer.start();
    }

}
