/*
 * Shows a confirmation screen for graduating or restoring classes. It reads the mode and the class
 * list from the launching intent, fills the title, tips and count from the mode, and lists the
 * classes through the adapter. Pressing confirm posts the first listed class id with a server
 * status code. On a success code it toasts and closes the screen; any other code toasts the
 * server's errors text. onCreate must run initView before initData, since the mode and list are
 * read there, and setData after it, since the adapter is created there.
 */
package com.ralviro.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.CompleteRecycleViewAdapter;
import com.ralviro.teacher.bean.class_manager.Class_list;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 功能描述：结业或恢复页面
 */

public class CompleteClassActivity extends AppCompatActivity {
    private Unbinder unbinder;

    /**
     * Backing list handed to the adapter; it is filled in place, so this instance must not be
     * replaced after the adapter is built.
     */
    private List<Class_list> mData;
    private List listData;
    private CompleteRecycleViewAdapter mAdapter;

    /**
     * Mode read from the intent extra; it is -1 when the extra is absent, and then the screen
     * shows the graduation texts.
     */
    private int graduation_status;//1结业，2恢复
    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mtotalClassTextView)
    TextView mtotalClassTextView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mSureTextView)
    TextView mSureTextView;
    @BindView(R.id.tipTextView)
    TextView mTipTextView;
    @BindView(R.id.tipTextViewOne)
    TextView mTipTextViewOne;
    @BindView(R.id.tipTextViewTwo)
    TextView mTipTextViewTwo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        initView();
        initData();
        setData();
        setListener();
    }

    private void setListener() {

    }

    private void setData() {
        mRecycleView.setAdapter(mAdapter);
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
        Intent intent = getIntent();
        graduation_status = intent.getIntExtra("graduation_status",-1);
        // Unchecked raw list whose elements are later read as Class_list, so the sender must put
        // Class_list items in this extra.
        listData = (List) intent.getSerializableExtra("listData");
    }

    private void initData() {
        mData = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        if (graduation_status == 2){
            //恢复
            mTitleTextView.setText("确认恢复");
            mTipTextView.setText("恢复须知");
            mTipTextViewOne.setText("班级恢复后学生将可以加入该班级");
            mTipTextViewTwo.setText("可以对已恢复班级布置作业");
        }else {
            //结业
            mTitleTextView.setText("确认结业");
            mTipTextView.setText("结业须知");
            mTipTextViewOne.setText("班级结业后学生将无法加入该班级");
            mTipTextViewTwo.setText("不能对已结业班级布置作业");
        }


        // The adapter is built on the still empty list, which is filled and then notified; it is
        // attached to the RecyclerView only later, in setData.
        mAdapter = new CompleteRecycleViewAdapter(this,mData);
        if (listData != null) {
            mData.addAll(listData);
            // For example, three passed classes show 共3个班级; when the extra is missing, the count
            // text keeps its layout value.
            mtotalClassTextView.setText("共"+mData.size()+"个班级");
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // LoaddingDialog is called statically without a reference to this screen, so any loading
        // dialog still open is closed here when the screen goes away.
        LoaddingDialog.closeDialog();
    }

    @OnClick({R.id.mBackLayout, R.id.mSureTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLayout:
                finish();
                break;
            case R.id.mSureTextView:
                sureComplete();
                break;
        }
    }

    private void sureComplete() {
        // The dialog opens before the empty check, so the empty path must close it again before
        // returning.
        LoaddingDialog.createLoadingDialog(this,"正在处理");
        if (mData.size() == 0) {
            LoaddingDialog.closeDialog();
            return;
        }
        // Only the first class's id is sent, whatever the list size.
        int class_id = mData.get(0).getClass_id();
        // Intent mode 2 maps to status 1 and mode 1 maps to status 2; any other mode leaves -1 in
        // the request.
        int status = -1;
        if (graduation_status == 2){
            //进行恢复操作
            status = 1;
        }else if (graduation_status == 1){
            //进行结业操作
            status = 2;
        }

        RxHttp.postJson(NetWorkModle.CLASS_COMPLETE_OR_RESOTRE_PATH)
                .add("class_id",class_id)
                .add("graduation_status",status)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    LoaddingDialog.closeDialog();
                    JSONObject jsonObject = JSON.parseObject(response);
                    Integer code = jsonObject.getInteger("code");
                    // Only a matching code closes the screen; otherwise the errors string from the
                    // body is toasted and the user stays here to retry.
                    if (AppConstant.SUCCESS_CODE == code){
                        if (graduation_status == 2){
                            Toast.makeText(CompleteClassActivity.this, "已恢复", Toast.LENGTH_SHORT).show();
                        }else if (graduation_status == 1){
                            Toast.makeText(CompleteClassActivity.this, "已结业", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }else {
                        Toast.makeText(CompleteClassActivity.this, jsonObject.getString("errors"), Toast.LENGTH_SHORT).show();
                    }

                }, CompleteClassActivitySureCompleteErrorHandler.INSTANCE);
    }

    /**
     * Failure callback body: it only closes the loading dialog, ignores the ErrorInfo and shows no
     * message.
     */
    static void onSureCompleteError(ErrorInfo errorInfo) {
        LoaddingDialog.closeDialog();
    }
}
