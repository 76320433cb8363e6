/*
 * Shows a feedback form and posts its text and an optional contact string as JSON to the feedback
 * endpoint. onCreate runs initView, initData, setData and setListener in that order. Binding has
 * to come first because initData writes to the bound title view, and the dialog built in initData
 * has to exist before setListener attaches its callback. A submit tap goes through judgeInput,
 * which either warns about empty input with the shared dialog or calls detalFeedBack. A successful
 * reply clears both fields on the main thread, and a failure is routed to onDetalFeedBackError.
 */
package com.ralviro.teacher.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.ralviro.teacher.bean.UserFeedBackBean;
import com.ralviro.teacher.dialog.CommonUseDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;

import rxhttp.wrapper.param.RxHttp;

public class UserFeedBackActivity extends AppCompatActivity {
    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mFeedBackEditText)
    EditText mFeedBackEditText;
    @BindView(R.id.mContactEditText)
    EditText mContactEditText;
    @BindView(R.id.mSubmitTextView)
    TextView mSubmitTextView;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy, so onDestroy relies on
     * initView having run.
     */
    private Unbinder unbinder;
    /**
     * A single dialog instance reused for every empty-input warning; its sure callback only
     * dismisses it.
     */
    private CommonUseDialog commonUseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feed_back);

        initView();
        initData();
        setData();
        setListener();
    }

    /**
     * 初始化view以及所有控件
     */
    private void initView() {
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);
        // Colours the status bar and pushes the title bar down by the status bar height;
        // mTitleBarTotalLayout must already be bound, which is why this runs after
        // ButterKnife.bind.
        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout) //解决状态栏和布局重叠问题，任选其一
                .init();
    }

    /**
     * 给view填充数据
     */
    private void initData() {
        commonUseDialog = new CommonUseDialog(this);
        mTitleTextView.setText("用户反馈");
    }

    private void setListener() {
        commonUseDialog.setCommonCallBack(new CommonUseDialog.CommonCallBack() {
            @Override
            public void sure() {
                commonUseDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void setData() {

    }

    /**
     * Both ids share one handler; the generated binding wraps each view in a debouncing listener
     * that forwards here.
     */
    @OnClick({R.id.mBackLayout, R.id.mSubmitTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLayout:
                finish();
                break;
            case R.id.mSubmitTextView:
                judgeInput();
                break;
        }
    }

    private void judgeInput() {
        // Both inputs are trimmed, so feedback made only of spaces counts as empty; the contact
        // may be empty and is still sent as an empty string.
        String feedback = mFeedBackEditText.getText().toString().trim();
        String contact = mContactEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(feedback)) {
            detalFeedBack(feedback, contact);
        } else {
            // Nothing is sent in this branch; the form stays as typed and the user only has to
            // dismiss the dialog.
            commonUseDialog.setData("您未填写反馈信息，请填写后提交", true);
            commonUseDialog.show();
        }
    }

    @SuppressLint("CheckResult")
    private void detalFeedBack(String feedback, String contact) {
        // The body carries the keys data and contact only. RxLife.asOnMain delivers the result on
        // the main thread and ends the subscription with this activity's lifecycle, so the
        // returned Disposable is not kept, hence the CheckResult suppression.
        RxHttp.postJson(NetWorkModle.USER_FEED_BACK_PATH)
                .add("data",feedback)
                .add("contact",contact)
                .asResponse(UserFeedBackBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(userFeedBackBean -> {
                    // Fields are cleared only on success, so a failed submission leaves the text
                    // in place for another try.
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    mFeedBackEditText.setText("");
                    mContactEditText.setText("");
                }, new UserFeedBackActivityDetailErrorHandler(this));
    }

    /**
     * Package-private, so classes in this package, such as the error handler passed to subscribe,
     * can call it; it shows the message from ErrorInfo as a short toast.
     */
    void onDetalFeedBackError(ErrorInfo errorInfo) {
        Toast.makeText(this, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }
}
