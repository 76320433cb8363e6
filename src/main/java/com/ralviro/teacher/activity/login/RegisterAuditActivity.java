/*
 * Shows a teacher's registration review status and lets them re-check it. The launching intent's
 * examine_status picks the screen: an in-review layout, a failed layout, or a jump straight to
 * MainActivity. The refresh button fetches the teacher details from USER_DETAIL and passes the
 * returned status through the same showUi logic. The back layout and the system back key both open
 * LoginActivity. ButterKnife binds the views, and the Unbinder kept in initView is released in
 * onDestroy.
 */
package com.ralviro.teacher.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.bean.TeacherInfo;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

import rxhttp.wrapper.param.RxHttp;

public class RegisterAuditActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private boolean isSucess;
    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mAduioIngLayout)
    LinearLayout mAduioIngLayout;
    @BindView(R.id.mAduioFailLayout)
    LinearLayout mAduioFailLayout;
    @BindView(R.id.mRefreshTextView)
    TextView mRefreshTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_audit);
        ButterKnife.bind(this);
        // Order matters: initView binds and styles the views before initData writes to
        // mTitleTextView and toggles the status layouts.
        initView();
        initData();
        setData();
        setListener();
    }


    private void initView() {
        // This Unbinder is the one released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Colours the status bar and adds a top margin to the title bar so the title is not drawn
        // under the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
    }

    private void initData() {
        // Defaults to -1 when the extra is absent. No branch in showUi matches -1, so both layouts
        // keep the visibility set in the layout XML.
        int examine_status = getIntent().getIntExtra("examine_status", -1);
        mTitleTextView.setText("注册审核");
        showUi(examine_status);
    }

    /**
     * Status 1 shows only the in-review layout, 3 shows only the failed layout, and 2 opens
     * MainActivity and closes this screen. Any other value leaves both layouts unchanged.
     */
    private void showUi(int examine_status) {
        if (1 == examine_status) {//审核中
            mAduioIngLayout.setVisibility(View.VISIBLE);
            mAduioFailLayout.setVisibility(View.GONE);
        } else if (3 == examine_status) {//审核失败
            mAduioIngLayout.setVisibility(View.GONE);
            mAduioFailLayout.setVisibility(View.VISIBLE);
        } else if (2 == examine_status) {
            startActivity(new Intent(RegisterAuditActivity.this, MainActivity.class));
            // Finishing keeps this screen off the back stack, so back from MainActivity does not
            // return here.
            finish();
        }

    }

    private void getRegisterStatus() {
        // The dialog is closed in both the success lambda and handleRegisterStatusError, so it
        // never stays open after the request ends.
        LoaddingDialog.createLoadingDialog(RegisterAuditActivity.this, "正在加载");
        // RxLife delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle. The (OnError) cast lets the method reference receive an ErrorInfo.
        RxHttp.get(NetWorkModle.USER_DETAIL)
                .asResponse(TeacherInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        info -> {
                            LoaddingDialog.closeDialog();
                            // A server status of 2 sends the user on to MainActivity through the
                            // same path as the intent extra.
                            showUi(info.getExamine_status());
                        }, (OnError) this::handleRegisterStatusError
                );
    }

    public void handleRegisterStatusError(ErrorInfo errorInfo) {
        // Shows the request's error message in a short toast after hiding the loading dialog.
        LoaddingDialog.closeDialog();
        Toast.makeText(this, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    private void setData() {
    }

    private void setListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and detaches the click listeners.
        unbinder.unbind();
    }

    @OnClick({R.id.mBackLayout, R.id.mRefreshTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLayout:
                // Opens LoginActivity without finishing this activity.
                startActivity(new Intent(RegisterAuditActivity.this, LoginActivity.class));
                break;
            case R.id.mRefreshTextView:
                getRegisterStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this screen, and LoginActivity is then started in its
        // place.
        super.onBackPressed();
        startActivity(new Intent(RegisterAuditActivity.this, LoginActivity.class));
    }
}
