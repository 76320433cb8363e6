/*
 * Account cancellation screen. It shows a titled page whose cancel button cancels nothing itself;
 * instead it tells the user to contact customer service and opens the customer dialog.
 */
package com.ralviro.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.ralviro.teacher.R;
import com.ralviro.teacher.dialog.CustomerDialog;

/**
 * 功能描述：注销
 */

public class LogOutActivity extends AppCompatActivity {
    private Unbinder unbinder;

    /**
     * Created once in initData and reused for every tap on the cancel text.
     */
    private CustomerDialog customerDialog;

    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mLogOutTextView)
    TextView mLogOutTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_out);
        initView();
        initData();
        setData();
        setListener();
    }

    private void setListener() {

    }

    private void setData() {

    }


    private void initView() {
        unbinder = ButterKnife.bind(this);
        // Runs after binding because titleBarMarginTop needs mTitleBarTotalLayout to be assigned
        // already.
        ImmersionBar.with(this).statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
    }

    private void initData() {
        mTitleTextView.setText("注销账户");
        customerDialog = new CustomerDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that onDestroy does not fail if binding never happened.
        if (unbinder != null)
        unbinder.unbind();
    }

    @OnClick({R.id.mBackLayout, R.id.mLogOutTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLayout:
                finish();
                break;
            case R.id.mLogOutTextView:
                // The toast and the dialog both appear, and setIsStudy(false) is applied on each
                // tap before showing.
                Toast.makeText(this, "请联系客服", Toast.LENGTH_SHORT).show();
                //联系客服
                customerDialog.setIsStudy(false);
                customerDialog.show();
                break;
        }
    }
}
