/*
 * Runs a two-step teacher sign-up screen. The first panel collects school level, school, user name
 * and password, and next() reveals the second panel only once all four are filled. The second
 * panel takes phone, SMS code and agreement consent. The code is requested once a ValidationData
 * event reaches codeValidate() on the EventBus; getCode() then sends it while a 60-second
 * countdown locks the button. register() posts every collected field as JSON, stores the returned
 * authorization and credentials, and routes by examine status, while the mode field and
 * onBackPressed() keep the two panels in step.
 */
package com.ralviro.teacher.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qipeng.captcha.QPCaptcha;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.activity.web.XieYiActivity;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.bean.LoginSuccessBean;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.SelectCityDialog;
import com.ralviro.teacher.h5_jiao_hu.ValidationData;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.SkipToActivityUtil;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * description: 注册页面
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.activity_tittle)
    TextView activityTittle;//标题
    @BindView(R.id.register_username)
    EditText registerUsername;//名字
    @BindView(R.id.register_user_pwd)
    EditText registerUserPwd;//密码
    @BindView(R.id.edit_register_phone)
    EditText editRegisterPhone;//手机号
    @BindView(R.id.edit_register_yzm)
    EditText editRegisterYzm;//验证码
    @BindView(R.id.text_register_get_yzm)
    TextView textRegisterGetYzm;//获取验证码
    @BindView(R.id.text_register)
    TextView textRegister;//注册
    @BindView(R.id.relativeLayout_login)
    LinearLayout relativeLayoutLogin;//登录界面布局
    @BindView(R.id.layout_register)
    LinearLayout layoutRegister;//注册界面布局
    @BindView(R.id.select_school)
    TextView selectSchool;
    @BindView(R.id.agreement_view)
    ImageView agreementView;//协议
    @BindView(R.id.agreement_txt)
    TextView agreementTxt;
    @BindView(R.id.mSmallSchoolRadioButton)
    RadioButton mSmallSchoolRadioButton;//小学
    @BindView(R.id.mMiddleAndHighSchoolRadioButton)
    RadioButton mMiddleAndHighSchoolRadioButton;//初高中
    @BindView(R.id.mUnivSchoolRadioButton)
    RadioButton mUnivSchoolRadioButton;//大学
    @BindView(R.id.mSchoolRadioGroup)
    RadioGroup mSchoolRadioGroup;

    private Context mContext;

    /**
     * Created anew on each code request by initDaojiShi(); null until the first request, which is
     * why onDestroy() checks it before cancelling.
     */
    private CountDownTimer timer;//倒计时

    /**
     * 0 shows the first panel (relativeLayoutLogin), 1 the second (layoutRegister); set to 1 by
     * next() and back to 0 by onBackPressed().
     */
    private int mode = 0;//登录注册模式
    /**
     * Flipped by each tap on agreementView; register() refuses to send while it is false.
     */
    private boolean isAgree = false;//协议是否同意

    /**
     * Set only from the school dialog callback and sent as school_id; stays null if no school was
     * picked through the dialog.
     */
    private String schoolId;//学校ID
    /**
     * Label text of the checked level radio button, empty until one is checked; next() and
     * selectSchool() both reject the empty value.
     */
    private String mSchool = "";//选择的学校段

    private SkipToActivityUtil skipToActivityUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up inside it.
        setContentView(R.layout.activity_register);
        // Registering here lets codeValidate() receive ValidationData events for the activity's
        // whole life; onDestroy() unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        //初始化验证码
        QPCaptcha.getInstance().init(this, AppConstant.CAPTCHAID);
        skipToActivityUtil = new SkipToActivityUtil(this);
        //将当前界面加入到Activity工具栈
        MyActivityManager.getScreenManagerInstance().pushActivity(RegisterActivity.this);
        // Stores the checked button's visible text rather than its id, so the level string later
        // passed to SelectCityDialog is whatever the radio label reads.
        mSchoolRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = findViewById(radioButtonId);
                mSchool = rb.getText().toString();
            }
        });
    }

    private void initView() {
        activityTittle.setText(R.string.str_login_register);
    }

    /**
     * One handler for every listed view; the binding class routes each view's click here and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.back_layout, R.id.text_login_login, R.id.text_back_login, R.id.select_school, R.id.agreement_view, R.id.text_register_get_yzm, R.id.text_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.text_back_login://返回登录
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.text_login_login://下一步
                next();
                break;
            case R.id.text_register:        // 注册
                register();
                break;
            case R.id.select_school://选择学校
                selectSchool();
                break;
            case R.id.agreement_view://协议
                // Each tap toggles consent and swaps the icon, so two taps return to the
                // not-agreed state.
                isAgree = !isAgree;
                if (isAgree) {
                    agreementView.setImageResource(R.drawable.icon_login_agreement_agree);
                } else {
                    agreementView.setImageResource(R.drawable.icon_login_agreement_unagree);
                }
                break;
            case R.id.text_register_get_yzm://验证码
                goYunPian();
                break;
        }
    }

    /**
     * Only opens RegisterValidationActivity tagged with source "register"; no code is requested
     * here, only later when a ValidationData event reaches codeValidate().
     */
    private void goYunPian() {
        Intent intent = new Intent(RegisterActivity.this, RegisterValidationActivity.class);
        intent.putExtra("source", "register");
        startActivity(intent);
    }

    /**
     * Runs on the main thread because getCode() touches views; an event missing either randstr or
     * ticket is ignored, so neither a request nor a countdown starts.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void codeValidate(ValidationData validationData) {
        String randstr = validationData.randstr;
        String ticket = validationData.ticket;
        if (!TextUtils.isEmpty(randstr) && !TextUtils.isEmpty(ticket)) {
            getCode(randstr, ticket);
        }
    }

    /**
     * 倒计时
     */
    private void initDaojiShi() {
        // Counts down 60000 ms in 1000 ms steps; each tick shows whole seconds by integer
        // division, e.g. 45300 ms left shows 等待(45)秒.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textRegisterGetYzm.setEnabled(false);
                textRegisterGetYzm.setText("等待(" + millisUntilFinished / 1000 + ")秒");
            }

            @Override
            public void onFinish() {
                textRegisterGetYzm.setText("获取验证码");
                // When time runs out the button is re-enabled only if the trimmed phone has
                // exactly 11 characters; otherwise it stays disabled.
                String phone = editRegisterPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    textRegisterGetYzm.setEnabled(true);
                } else {
                    textRegisterGetYzm.setEnabled(false);
                }
            }
        }.start();
    }

    /**
     * 下一步
     */
    private void next() {
        // Checks run in screen order and stop at the first failure with its own toast; the "null"
        // comparison also rejects a level label that literally reads null.
        if (TextUtils.isEmpty(mSchool) || "null".equals(mSchool)) {
            ToastUtil.showToast("请选择学段");
            return;
        }
        if (StringUtils.isEmpty(selectSchool.getText().toString())) {
            ToastUtil.showToast("请选择学校！");
            return;
        }
        if (StringUtils.isEmpty(registerUsername.getText().toString())) {
            ToastUtil.showToast("请输入用户名！");
            return;
        }
        if (StringUtils.isEmpty(registerUserPwd.getText().toString())) {
            ToastUtil.showToast("请输入密码！");
            return;
        }
        // Only after all four checks pass does the screen switch panels and build the agreement
        // text, so the spans are rebuilt each time next() succeeds.
        mode = 1;
        showModeView(mode);
        initAgreementText();
    }

    /**
     * 展示登录页面还是注册页面
     *
     * @param mode
     */
    private void showModeView(int mode) {
        // The two panels are always in opposite states, and any mode other than 0 shows the
        // register panel.
        relativeLayoutLogin.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        layoutRegister.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 注册
     */
    private void register() {
        // The phone is taken untrimmed and must be exactly 11 characters, so an 11-digit number
        // with a leading space (12 characters) is rejected.
        String phone = editRegisterPhone.getText().toString();
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号！");
            return;
        }
        String yzm = editRegisterYzm.getText().toString().trim();
        if (StringUtils.isEmpty(yzm)) {
            ToastUtil.showToast("请输入验证码！");
            return;
        }
        if (!isAgree) {
            ToastUtil.showToast("请阅读并同意协议");
            return;
        }

        // Opened before the request; the success callback and handleRegisterError() each close it.
        LoaddingDialog.createLoadingDialog(mContext, "正在注册");

        Map<String, Object> params = new HashMap<>();
        String password = registerUserPwd.getText().toString().trim();
        String mSchoolName = selectSchool.getText().toString().trim();
        params.put("name", registerUsername.getText().toString().trim());
        params.put("phone", phone);
        params.put("passwd", password);
        // The same trimmed password is sent under both passwd and passwd_s.
        params.put("passwd_s", password);
        params.put("school_id", schoolId);
        params.put("school_name", mSchoolName);
        params.put("code", yzm);
        // Posted as a JSON body; RxLife.asOnMain delivers the callbacks on the main thread and
        // ties the subscription to this activity's lifecycle.
        RxHttp.postJson(NetWorkModle.USER_REGISTER)
                .addAll(params)
                .asResponse(LoginSuccessBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(registerSuccessBean -> {// 请求成功接收实体回调
                    LoaddingDialog.closeDialog();
                    // Authorization, password with phone, and the first-login flag are all stored
                    // before navigating, so the next screen already sees them.
                    SharedPrefenceUtils.setAuthorization(mContext, registerSuccessBean.getAuthorization());
                    SharedPrefenceUtils.setUserMessage(RegisterActivity.this, password, phone);
                    SharedPrefenceUtils.setFirstLogin(mContext, false);

                    // Status 2 opens MainActivity; any other value, e.g. 0 or 1, is handed to
                    // skipToRegisterAuditActivity, and either way this activity finishes.
                    int isExamine_status = registerSuccessBean.getExamine_status();
                    if (2 == isExamine_status) {//已审核
                        //登录成功界面
                        Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        skipToActivityUtil.skipToRegisterAuditActivity(isExamine_status);
                        finish();
                    }
                }, new RegisterErrorHandler(this));
    }

    /**
     * Error path of register(): closes the loading dialog it opened and shows the message carried
     * by the ErrorInfo.
     */
    void handleRegisterError(ErrorInfo errorInfo) {// 失败回调
        LoaddingDialog.closeDialog();
        Toast.makeText(mContext, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取验证码
     */
    private void getCode(String randstr, String ticket) {
        // The phone is re-read when the captcha result arrives, so its current text is what gets
        // sent, and an invalid number aborts before any countdown starts.
        String phone = editRegisterPhone.getText().toString();
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号！");
            return;
        }
        // The countdown starts before the response, locking the button at once; the failure paths
        // unlock it by cancelling the timer and calling onFinish() themselves.
        initDaojiShi();
        textRegisterGetYzm.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("Randstr", randstr);
        params.put("Ticket", ticket);
        NetClient.getNetClient().getData(params, RegisterActivity.this, new NetClient.MyCallBack() {
            @Override
            public void onResponse(String response) {
                updateCodeUI(response);
            }

            @Override
            public void onFailure(int code) {
                // 获取失败时结束倒计时，可以重新获取
                timer.cancel();
                // cancel() alone never runs onFinish(), so it is called directly to restore the
                // label and the enabled state.
                timer.onFinish();
            }
        }, NetWorkModle.GET_CODE);
    }

    /**
     * 处理获取验证码的结果
     *
     * @param response
     */
    private void updateCodeUI(String response) {
        // Only codes 200 and 400 are handled: 200 toasts success and leaves the countdown running,
        // 400 shows the errors field and ends the countdown early, any other code changes nothing.
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(response);
        if (String.valueOf(map.get("code")).equals("200")) {
            ToastUtil.showToast("获取验证码成功！");
        } else if (String.valueOf(map.get("code")).equals("400")) {
            ToastUtil.showToast(String.valueOf(map.get("errors")));
            timer.cancel();
            timer.onFinish();
        }
    }

    /**
     * 选择学校
     */
    private void selectSchool() {
        Log.i("eieiie", "mSchool===" + mSchool);
        // A level must be chosen first because it is handed to the dialog through
        // setSchoolLevel().
        if (TextUtils.isEmpty(mSchool) || mSchool == null || mSchool == "null") {
            ToastUtil.showToast("请选择学段");
            return;
        }
        SelectCityDialog selectCityDialog = new SelectCityDialog(RegisterActivity.this, R.style.style_dialog_select_city);
        // The dialog returns id and name; the id goes to schoolId for the request and the name
        // fills the label that next() checks for non-empty.
        selectCityDialog.setOnItemClickListener(((area_id, area_name) -> {
            schoolId = area_id;
            selectSchool.setText(area_name);
            selectSchool.setGravity(Gravity.RIGHT);
            selectSchool.setTextColor(getResources().getColor(R.color.black_color));
        }));
        selectCityDialog.setSchoolLevel(mSchool);
        selectCityDialog.setBeforeData(false);
        selectCityDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back from the second panel returns to the first and keeps every entered value; only from
        // the first panel does it close the screen.
        if (mode == 1) {
            mode = 0;
            showModeView(0);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with onCreate(); cancelling stops a running countdown from touching
        // views after destruction.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 协议
     */
    private void initAgreementText() {
        // Span offsets come from the concatenated pieces: the prefix is 8 characters and the first
        // bracketed title 11, so the first span covers 8 to 19; the joining 和 makes 20, and the
        // second title runs from there to the end at 30.
        String text = "我已经阅读并接受" + "《优题网用户注册协议》" + "和" + "《优题网隐私权政策》";
        SpannableStringBuilder style_user = new SpannableStringBuilder(text);
        String suby1 = "我已经阅读并接受" + "《优题网用户注册协议》";
        style_user.setSpan(new TextViewURLSpan(), 8, suby1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style_user.setSpan(new UnderlineSpan(), 8, suby1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style_user.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_enable_color)), 8, suby1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String suby2 = "我已经阅读并接受" + "《优题网用户注册协议》" + "和";
        style_user.setSpan(new TextViewURLSpan1(), suby2.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style_user.setSpan(new UnderlineSpan(), suby2.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style_user.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_enable_color)), suby2.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTxt.setText(style_user);
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        agreementTxt.setMovementMethod(LinkMovementMethod.getInstance()); // 实现链接功能
    }

    /**
     * Opens XieYiActivity with the registration agreement title and AppConstant.REGISTER_URL.
     */
    class TextViewURLSpan extends ClickableSpan {
        @Override//文字点击事件响应
        public void onClick(View widget) {
            Intent intent = new Intent(RegisterActivity.this, XieYiActivity.class);
            intent.putExtra("tittle", "优题网用户注册协议");
            intent.putExtra("url", AppConstant.REGISTER_URL);
            startActivity(intent);
        }

        /**
         * An empty body drops ClickableSpan's default link colour and underline; the UnderlineSpan
         * and ForegroundColorSpan set in initAgreementText() supply the look instead.
         */
        @Override//去除默认的链接样式
        public void updateDrawState(TextPaint ds) {
        }
    }

    /**
     * Same as TextViewURLSpan but for the privacy policy title and AppConstant.PRIVACY_URL.
     */
    class TextViewURLSpan1 extends ClickableSpan {
        @Override//文字点击事件响应
        public void onClick(View widget) {
            Intent intent = new Intent(RegisterActivity.this, XieYiActivity.class);
            intent.putExtra("tittle", "优题网隐私权政策");
            intent.putExtra("url", AppConstant.PRIVACY_URL);
            startActivity(intent);
        }

        @Override//去除默认的链接样式
        public void updateDrawState(TextPaint ds) {
        }
    }
}
