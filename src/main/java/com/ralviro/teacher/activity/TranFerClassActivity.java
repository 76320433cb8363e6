/*
 * Lets a teacher hand a set of classes to another teacher found by phone number. The class ids
 * arrive with the starting intent. Search posts the typed phone to the lookup endpoint and shows
 * either the found teacher's card or a no-teacher panel. The confirm button then posts the phone
 * and class ids to the transfer endpoint and closes the screen on success. Two flags, isSearch and
 * isExistTeacher, carry the lookup result from search to confirm, and any edit to the phone text
 * clears isSearch so a stale result cannot be confirmed.
 */
package com.ralviro.teacher.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.class_manager.TranferTeacherListData;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.ToastUtil;

import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class TranFerClassActivity extends AppCompatActivity {

    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mTeacherPhoneEditText)
    EditText mTeacherPhoneEditText;
    @BindView(R.id.mSearchTextView)
    TextView mSearchTextView;
    private Unbinder unbinder;
    @BindView(R.id.mSureTextView)
    TextView mSureTextView;
    @BindView(R.id.iconImageView)
    ImageView mIconImageView;
    @BindView(R.id.teacherNameTextView)
    TextView mTeacherNameTextView;
    @BindView(R.id.schoolNameTextView)
    TextView mSchoolNameTextView;
    @BindView(R.id.bgView)
    RelativeLayout mTeacherTotalLayout;
    @BindView(R.id.mNoSelectTeacherLayout)
    RelativeLayout mNoSelectTeacherLayout;
    /**
     * Ids read from the intent extra class_id_list in initView and sent as they are with the
     * transfer request.
     */
    private ArrayList<Integer> class_id_list;
    /**
     * Meaningful only while isSearch is true: it is set true after a successful lookup and false
     * after a failed one.
     */
    private boolean isExistTeacher=false;
    /**
     * True once a lookup for the current phone text has finished, whatever its outcome; reset
     * whenever the text changes.
     */
    private boolean isSearch=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tran_fer_class);
        ButterKnife.bind(this);
        initView();
        initData();
        setData();
        setListener();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        // Colours the status bar and gives the title bar a top margin of the status bar height, so
        // the title does not sit under it.
        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
        class_id_list = getIntent().getIntegerArrayListExtra("class_id_list");
    }

    private void setData() {

    }

    private void initData() {
        mTitleTextView.setText("转让班级");
    }

    private void setListener() {
        mTeacherPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mNoSelectTeacherLayout.setVisibility(View.GONE);
                mTeacherTotalLayout.setVisibility(View.GONE);
                isSearch=false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.mBackLayout, R.id.mSearchTextView, R.id.mSureTextView})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.mBackLayout:
                finish();
                break;
            case R.id.mSearchTextView:
                search();
                break;
            case R.id.mSureTextView:
                detalSure();
                break;
        }
    }

    private void search() {
        // Hides the previous teacher card up front; a trimmed empty input stops at a toast and
        // sends no request.
        mTeacherTotalLayout.setVisibility(View.GONE);
        String phone = mTeacherPhoneEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            getListData(phone);
        } else {
            Toast.makeText(this, "请输入老师手机号", Toast.LENGTH_SHORT).show();
        }
    }

    private void getListData(String phone) {
        LoaddingDialog.createLoadingDialog(this, "正在查询");
        // Posts the phone as JSON and reads the reply through asResponse into
        // TranferTeacherListData. RxLife.asOnMain delivers both callbacks on the main thread and
        // disposes the request when the activity is destroyed.
        RxHttp.postJson(NetWorkModle.CLASS_TRANFER_TEACHER_LIST_PATH)
                .add("phone",phone)
                .asResponse(TranferTeacherListData.class)
                .as(RxLife.asOnMain(this))
                .subscribe(teacher -> {
                    LoaddingDialog.closeDialog();
                    mTeacherTotalLayout.setVisibility(View.VISIBLE);
                    mNoSelectTeacherLayout.setVisibility(View.GONE);
                    String avatar = teacher.getAvatar();
                    // The avatar is loaded only when it is non-empty and not the text "null".
                    // Otherwise the picture of an earlier search is cleared.
                    if (!TextUtils.isEmpty(avatar)&&avatar != null&&!"null".equals(avatar)) {
                        Glide.with(this).load(teacher.getAvatar()).into(mIconImageView);
                    } else {
                        Glide.clear(mIconImageView);
                    }
                    mTeacherNameTextView.setText(teacher.getName());
                    mSchoolNameTextView.setText(teacher.getSchool());
                    isExistTeacher=true;
                    isSearch=true;
                }, new TranFerClassActivityListErrorHandler(this));
    }

    /**
     * Records a finished but unsuccessful lookup: it hides the card and shows the no-teacher
     * panel. With isSearch true and isExistTeacher false, confirm then reports a missing teacher
     * instead of asking for a search.
     */
    void onGetListDataError(ErrorInfo errorInfo) {
        Toast.makeText(this, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
        LoaddingDialog.closeDialog();
        mTeacherTotalLayout.setVisibility(View.GONE);
        mNoSelectTeacherLayout.setVisibility(View.VISIBLE);
        isExistTeacher=false;
        isSearch=true;
    }

    /**
     * Checks run in order: non-empty trimmed phone, then a finished lookup, then a found teacher;
     * only when all three hold is the transfer sent. Because any edit clears isSearch, the phone
     * sent is the one that was looked up.
     */
    private void detalSure() {
        String phone = mTeacherPhoneEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            if (isSearch) {
                if (isExistTeacher) {
                    sureTranfer(phone);
                } else {
                    Toast.makeText(this, "教师不存在", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "请先查询老师", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "请先查询老师", Toast.LENGTH_SHORT).show();
        }
    }

    private void sureTranfer(String phone) {
        LoaddingDialog.createLoadingDialog(this, "正在转让");
        // Sends the phone and the class id list in one JSON body and reads the raw reply. Success
        // is a code field equal to AppConstant.SUCCESS_CODE; otherwise the errors text is shown
        // and the screen stays open.
        RxHttp.postJson(NetWorkModle.CLASS_TRANFER_PATH)
                .add("phone",phone)
                .add("class_id_list",class_id_list)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                   JSONObject jsonObject = JSON.parseObject(response);
                   Integer code = jsonObject.getInteger("code");
                   if (AppConstant.SUCCESS_CODE==code) {
                       Toast.makeText(this, "已转让", Toast.LENGTH_SHORT).show();
                       finish();
                   }else {
                       Toast.makeText(this, jsonObject.getString("errors"), Toast.LENGTH_SHORT).show();
                   }
                    // The dialog closes on both outcomes; finish only requests closing, so this
                    // line still runs after it.
                    LoaddingDialog.closeDialog();
                }, TranFerClassActivitySureTranferErrorHandler.INSTANCE);
    }

    /**
     * Static, so it reaches no view of this activity: it only closes the loading dialog and shows
     * the error message through ToastUtil.
     */
    static void onSureTranferError(ErrorInfo errorInfo) {
        LoaddingDialog.closeDialog();
        ToastUtil.showToast(errorInfo.getErrorMsg());
    }
}
