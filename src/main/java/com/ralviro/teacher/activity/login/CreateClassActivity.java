/*
 * Screen that either creates a class or edits an existing one, depending on the launching intent.
 * On start it reads the intent extras. If a grade id was passed, it prefills the grade label and
 * class name. It then fetches the teacher-level list, whose grades feed the grade picker. Picking
 * a grade in the dialog stores its id. Tapping the create button checks the two fields and posts
 * to the create or update endpoint, with different parameters per mode. updateCreateUI then reads
 * the response code to decide whether to close, open the main screen or show the server's errors.
 */
package com.ralviro.teacher.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.MainActivity;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.rxhttp.entity.Response;
import com.ralviro.teacher.bean.TeacherLevelBean;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.SelectGradeDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.ConstantUtils;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class CreateClassActivity extends BaseActivity {

    @BindView(R.id.select_class)
    TextView selectClass;
    @BindView(R.id.register_classname)
    EditText registerClassname;
    @BindView(R.id.text_create)
    TextView textCreate;
    @BindView(R.id.relativeLayout_login)
    LinearLayout relativeLayoutLogin;


    private Context mContext;
    private String level;
    /**
     * Filled from getBooleanExtra, so it is never null after onCreate; when true, a successful
     * save only closes this screen instead of opening the main screen.
     */
    private Boolean isFromFragment;
    private boolean isCreate;//默认为创建班级
    /**
     * -1 means the intent gave no grade; the grade dialog overwrites it, and it is sent as a
     * string in both request modes.
     */
    private int mGradeId;
    /**
     * Id of the class being edited; defaults to 0 and is sent only in edit mode.
     */
    private int class_id;
    /**
     * Grades flattened from every teacher level; null until getTeacherLevel succeeds, and that is
     * what the grade dialog receives if it is opened earlier.
     */
    private List<TeacherLevelBean.Gradle> grades;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class);
        ButterKnife.bind(this);
        mContext = this;
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
        // A missing extra means create mode, so only an explicit false switches to editing.
        isCreate = getIntent().getBooleanExtra("isCreateClass",true);
        isFromFragment = getIntent().getBooleanExtra("isFromFragment",false);
        level = getIntent().getStringExtra("level");
        mGradeId = getIntent().getIntExtra("gradeId",-1);
        String class_name = getIntent().getStringExtra("class_name");
        class_id = getIntent().getIntExtra("class_id",0);
        textCreate.setText(isCreate?"立即创建":"立即修改");
        Log.i("e883","level==="+level);
        // With a grade id, the label and level are derived from it through ConstantUtils,
        // replacing any level extra, and the class name extra is prefilled.
        if(mGradeId !=-1){
            selectClass.setText(ConstantUtils.getGradeNameById(mGradeId+""));
            level = ConstantUtils.getLevelByGradeId(mGradeId+"");
            registerClassname.setText(class_name);
        }

        // Loads asynchronously, so the grade list may not be ready when the screen first appears.
        getTeacherLevel();


    }

    @OnClick({R.id.back_layout, R.id.select_class, R.id.text_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                // Back reports RESULT_OK whether or not anything was saved, the same as the key
                // path in onKeyDown.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.select_class:
                selectGrade();
                break;
            case R.id.text_create:
                createClass();
                break;
            default:
                break;
        }
    }

    //创建班级网络请求
    private void createClass() {
        // A grade counts as chosen when the label text is non-empty, not by checking mGradeId.
        String gradeName = selectClass.getText().toString();
        if (StringUtils.isEmpty(gradeName)) {
            ToastUtil.showToast("请选择年级！");
            return;
        }
        String classname = registerClassname.getText().toString();
        if (StringUtils.isEmpty(classname)) {
            ToastUtil.showToast("请输入班级名称！");
            return;
        }
        // The loading dialog is closed in both callbacks below.
        LoaddingDialog.createLoadingDialog(mContext, isCreate ? "正在创建班级" : "正在修改班级");
        Map paraMap = new HashMap<>();
        // Edit and create send different keys: edit sends grade_number, class_id as an int and
        // name; create sends grade and class_name. Example: editing class 12 in grade 3 named A
        // sends grade_number="3", class_id=12, name="A".
        if (!isCreate) {
            paraMap.put("grade_number", mGradeId + "");
            paraMap.put("class_id", class_id);
            paraMap.put("name", classname);
            Log.i("9988777", "grade_number==" + mGradeId);
            Log.i("9988777", "class_id==" + class_id);
            Log.i("9988777", "name==" + classname);
        } else {
            paraMap.put("grade", mGradeId + "");
            paraMap.put("class_name", classname);
        }
        // The endpoint is chosen by mode, and the raw response body goes to updateCreateUI; a
        // failure only closes the dialog, with no message shown.
        NetClient.getNetClient().getData(paraMap, this, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int errorno) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String result) {
                LoaddingDialog.closeDialog();
                updateCreateUI(result);
            }
        }, isCreate ? NetWorkModle.CREATE_CLASS : NetWorkModle.UPDATE_CLASS, authorization);
    }


    /**
     * 获取教师级别列表
     */
    private void getTeacherLevel() {
        // RxLife ties the subscription to this activity and delivers results on the main thread;
        // errors go to CreateClassErrorHandler.
        RxHttp.get(NetWorkModle.GET_TEACHER_LEVEL)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(baseResponse -> {
                    Log.i("getTeacherLevel", baseResponse.getData().toString());
                    int code = baseResponse.getCode();
                    if (code == AppConstant.SUCCESS_CODE) {
                        // data is turned back into text and reparsed as a TeacherLevelBean list;
                        // grades from every level are joined in order and replace any earlier
                        // list, while a non-success code leaves grades untouched.
                        List<TeacherLevelBean> levels = JSONArray.parseArray(String.valueOf(baseResponse.getData()), TeacherLevelBean.class);
                        grades = new ArrayList<>();
                        for (TeacherLevelBean levelBean : levels) {
                            grades.addAll(levelBean.getGrades());
                        }

                    }

                }, CreateClassErrorHandler.INSTANCE);
    }

    /**
     * Logs the error message under the same tag as the success path; nothing is shown to the user.
     */
    static void handleTeacherLevelError(ErrorInfo error) {
        Log.i("getTeacherLevel", error.getErrorMsg());
    }


    private void updateCreateUI(String result) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(result);
        // Codes are compared as strings, so 200 matches whether the JSON holds a number or a
        // string; any code other than 200 or 400 is ignored and the screen stays open.
        if (String.valueOf(map.get("code")).equals("200")) {
            ToastUtil.showToast(isCreate ? "班级创建成功！" : "班级修改成功");
            // When opened from a fragment it just closes; otherwise create mode opens MainActivity
            // before closing, and edit mode only closes.
            if (isFromFragment) {
                finish();
                return;
            }
            if (isCreate) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);//跳转到主界面
                finish();
            } else {
                finish();
            }

        } else if (String.valueOf(map.get("code")).equals("400")) {
            ToastUtil.showToast(String.valueOf(map.get("errors")));
        }
    }

    /**
     * 选择年级弹出框
     */
    private void selectGrade() {
        SelectGradeDialog dialog = new SelectGradeDialog(this, grades);
        // A selection stores the id used by createClass and restyles the label from its
        // placeholder look to a right-aligned black value.
        dialog.setOnItemClickListener((gradeName, gradeId) -> {
            mGradeId = gradeId;
            selectClass.setText(gradeName);
            selectClass.setGravity(Gravity.RIGHT);
            selectClass.setTextColor(getResources().getColor(R.color.black_color));
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press sets RESULT_OK, not only back, and the key is still handled by the
        // superclass.
        setResult(RESULT_OK);
        return super.onKeyDown(keyCode, event);
    }
}
