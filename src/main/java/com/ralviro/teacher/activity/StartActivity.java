/*
 * Splash screen that asks the configured server for the API domain. Only once the server answers
 * does it store the domain in MyApplication, forward to the permission, login or main screen, and
 * finish. On failure it stays open, shows the error in a text view and a toast, and records an
 * APP_ERROR point through StartViewModel, which is initialised before the request.
 */
package com.ralviro.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.MyApplication;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.contact.PointsContact;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.SetAndGetValue;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.ToastUtil;
import com.ralviro.teacher.viewmodel.StartViewModel;

import rxhttp.wrapper.param.RxHttp;

/**
 * 启动页：先向服务器取接口域名，再进入隐私授权、登录或主页
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Appended to AppConfig.getBaseUrl(), both for the request and for the URL recorded with an
     * error.
     */
    private static final String DOMAIN_API = "app/v1/domain";

    private TextView mErrorTextView;
    private StartViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mErrorTextView = findViewById(R.id.mErrorTextView);
        mViewModel = ViewModelProviders.of(this).get(StartViewModel.class);
        mViewModel.init(this);
        getYuMing();
    }

    /**
     * 获取域名，存到MyApplication.realYuMing，NetWorkModle和AppConstant都用它拼接地址
     */
    private void getYuMing() {
        // RxLife.asOnMain delivers the result on the main thread and drops it once this activity
        // is destroyed.
        RxHttp.get(AppConfig.getBaseUrl() + DOMAIN_API)
                .asResponse(JSONObject.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    // Stored before skipToNext, because the screens it opens build their addresses
                    // from this field.
                    MyApplication.getInstance().realYuMing = data.getString("domain");
                    skipToNext();
                }, new StartActivityYuMingErrorHandler(this));
    }

    void onGetYuMingError(ErrorInfo errorInfo) {
        mErrorTextView.setText(errorInfo.getErrorMsg());
        mErrorTextView.setVisibility(View.VISIBLE);
        ToastUtil.showToast(this, errorInfo.getErrorMsg());
        mViewModel.insertPoint(mViewModel.getPoint(PointsContact.APP_ERROR, AppConfig.getBaseUrl() + DOMAIN_API, errorInfo.getErrorMsg()));
    }

    private void skipToNext() {
        SetAndGetValue setAndGetValue = new SetAndGetValue(this);
        // The permission screen is shown only when neither the privacy agreement nor the start
        // permission is "yes". If either one is "yes", that screen is skipped.
        if (!"yes".equals(setAndGetValue.getAgreementPrivacy()) && !"yes".equals(setAndGetValue.getStartPermission())) {
            startActivity(new Intent(this, ShowPermissionActivity.class));
        } else if (SharedPrefenceUtils.getFirstLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finished in every branch, so going back from the next screen does not return here.
        finish();
    }
}
