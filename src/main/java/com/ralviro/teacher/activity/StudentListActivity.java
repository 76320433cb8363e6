/*
 * Shows the students of one class in a vertical list, fetched from an endpoint keyed by the class
 * id passed in the intent, and lets the teacher sort, open, edit or delete students or delete the
 * whole class. Every list load goes through getStudentMessage, which clears mRecycleViewData,
 * builds one sort parameter from isIdOrStatuse and the two direction flags, and refills the same
 * list the adapter holds. Edits and deletions post form parameters through NetClient and, on a
 * response whose code is 200, reload the list or close the screen. Header taps flip the sort flags
 * before reloading, and each network step pairs a loading dialog opened on the way in with a close
 * in its callbacks.
 */
package com.ralviro.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.StudentListAdapter;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.bean.StudentListBean;
import com.ralviro.teacher.dialog.EditDialog;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.hua_dong.TrainRecordActivity;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class StudentListActivity extends BaseActivity {
    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    private EditDialog editDialog;
    @BindView(R.id.list_layout)
    RecyclerView listLayout;
    private StudentListAdapter studentListAdapter;
    private int class_id;
    private String level;
    private Context mContext;
    @BindView(R.id.StuIdUpRowImageView)
    ImageView StuIdUpRowImageView;
    @BindView(R.id.StuIdBelowImageView)
    ImageView StuIdBelowImageView;
    @BindView(R.id.stuIdLayout)
    RelativeLayout stuIdLayout;
    @BindView(R.id.StatusUpRowImageView)
    ImageView StatusUpRowImageView;
    @BindView(R.id.StatusBelowRowImageView)
    ImageView StatusBelowRowImageView;
    @BindView(R.id.StatusLayout)
    RelativeLayout StatusLayout;
    /**
     * Direction flags for the two sort headers, where true requests asc. Only the flag that
     * matches isIdOrStatuse is sent, and switching headers resets the other flag to false.
     */
    private boolean isSelectStudentID =false;
    private boolean isSelectStatus =true;
    /**
     * Selects which sort parameter getStudentMessage sends, "ID" or "status"; starting at "status"
     * with isSelectStatus true makes the first load ask for status_sort=asc.
     */
    private String isIdOrStatuse = "status";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        ButterKnife.bind(this);
        mContext = this;
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
        // The list must exist before initAdapter hands it to the adapter; later loads clear and
        // refill this same instance rather than replacing it, so the adapter keeps seeing the
        // current data.
        mRecycleViewData = new ArrayList<>();
        // initAdapter also reads class_id from the intent, so it has to run before initData builds
        // the request URL; a missing extra leaves -1, giving a path ending in /-1.
        initAdapter();
        initData();
        setListener();
    }

    private void initData() {
        getStudentMessage();
    }

    private void getStudentMessage() {
        LoaddingDialog.createLoadingDialog(mContext,"正在加载");
        // Emptying the list and notifying before the request removes the old rows at once, so a
        // failed load leaves the list empty rather than showing stale rows.
        mRecycleViewData.clear();
        studentListAdapter.notifyDataSetChanged();
        String url = NetWorkModle.STUDENT_LIST+"/"+class_id;
        Map<String, Object> param = new HashMap<>();
        // Exactly one sort key is added: number_sort when sorting by ID, status_sort when sorting
        // by status, each asc when its flag is true and desc otherwise.
        if ("ID".equals(isIdOrStatuse)) {
            if (isSelectStudentID) {
                param.put("number_sort", "asc");
                Log.i("uuujjjhh","学号排序----asc");
            } else {
                param.put("number_sort","desc");
                Log.i("uuujjjhh","学号排序----desc");
            }
        } else if ("status".equals(isIdOrStatuse)) {
            if (isSelectStatus) {
                param.put("status_sort","asc");
                Log.i("uuujjjhh","状态排序----asc");
            } else {
                param.put("status_sort","desc");
                Log.i("uuujjjhh","状态排序----desc");
            }
        }
        // The response is parsed as a list of StudentListBean; RxLife.asOnMain delivers results on
        // the main thread and ties the subscription to this activity's lifecycle, so the adapter
        // is only touched from the UI thread.
        RxHttp.<StudentListBean>get(url)
                .addAll(param)
                .asResponseList(StudentListBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(studentListBeans -> {
                    LoaddingDialog.closeDialog();
                    mRecycleViewData.addAll(studentListBeans);
                    studentListAdapter.notifyDataSetChanged();
                }, new StudentListActivityMessageErrorHandler(this));
    }

    /**
     * Shows the error message and closes the loading dialog that getStudentMessage opened; it is
     * package-private, so other classes in this package can call it.
     */
    void onGetStudentMessageError(ErrorInfo errorInfo) {
        Toast.makeText(mContext,errorInfo.getErrorMsg(),Toast.LENGTH_SHORT).show();
        LoaddingDialog.closeDialog();
    }

    private void initAdapter() {
        activityTittle.setText(R.string.str_student_manage);
        editDialog = new EditDialog(this);
        class_id = getIntent().getIntExtra("class_id", -1);
        level = getIntent().getStringExtra("level");
        studentListAdapter = new StudentListAdapter(mContext,mRecycleViewData);
        listLayout.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listLayout.setItemAnimator(null);
        listLayout.setHasFixedSize(true);
        listLayout.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        listLayout.setAdapter(studentListAdapter);
    }

    private void setListener() {
        // Row callbacks from the adapter: two of them open other screens with the student id, edit
        // fills and shows the shared EditDialog, and delete asks for confirmation first.
        studentListAdapter.setOnClickListener(new StudentListAdapter.OnClickListener() {
            @Override
            public void clickWrongTopic(int studentId,String studentName) {
                Intent intent = new Intent(StudentListActivity.this,WrongTopicActivity.class);
                intent.putExtra("student_id",studentId);
                startActivity(intent);
            }

            @Override
            public void clickTrainRecord(int position,int studentId,String studentName) {
                Intent intent = new Intent(StudentListActivity.this, TrainRecordActivity.class);
                intent.putExtra("student_id", studentId);
                intent.putExtra("student_name", studentName);
                startActivity(intent);
            }

            @Override
            public void clickEditRecord(int position,int studentId,String studentName,String studentLevel,String studentNumber) {
                // EditDialog.setData takes the number before the level, which is the reverse of
                // this callback's parameter order.
                editDialog.setData(position,studentId,studentName,studentNumber,studentLevel);
                editDialog.show();
            }

            @Override
            public void clickDelete(int position,int studentId,String studentName) {
                ManageDialog dialog = new ManageDialog(StudentListActivity.this,"是否删除学生 "+studentName,2);
                // The loading dialog opens only after confirmation; deleteStudent closes it in
                // both its success and its failure callback.
                dialog.setOnItemClickListener(() -> {
                    LoaddingDialog.createLoadingDialog(mContext,"正在删除");
                    deleteStudent(studentId);
                });
                dialog.show();
            }
        });

        editDialog.setSureCallBackListener(new EditDialog.SureCallBackListener() {
            @Override
            public void clickSure(int position,int studentId, String studentName, String studentNumber) {
                // The number goes into editStudentInfo's student_info parameter, which is sent as
                // the number field; position is not used here.
                editStudentInfo(studentId, studentNumber,studentName);
            }
        });
    }

    /**
     * Deletes the whole class identified by class_id; the caller opens the loading dialog and both
     * callbacks close it.
     */
    private void deleteGrade() {
        Map<String, String> param = new HashMap<>();
        param.put("class_id", String.valueOf(class_id));
        NetClient.getNetClient().getData(param, mContext, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String data) {
                LoaddingDialog.closeDialog();
                updateDeleteClassUI(data);
            }

        }, NetWorkModle.DELETE_CLASS,authorization);
    }

    private void updateDeleteClassUI(String data) {
        // String.valueOf turns whatever the parser stored under code into text, so a missing code
        // becomes "null" and counts as failure, which shows the errors value instead.
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(data);
        if (String.valueOf(map.get("code")).equals("200")) {
            ToastUtil.showToast("删除成功！");
            // On success the screen closes, because the class it listed no longer exists.
            finish();
        } else {
            ToastUtil.showToast(String.valueOf(map.get("errors")));
        }
    }

    /**
     * Sends student_id together with the current class_id as classes_id; on code 200,
     * updateDeleteStudentUI reloads the list using the current sort.
     */
    private void deleteStudent(final int student_id) {
        Map<String, String> param = new HashMap<>();
        param.put("student_id", String.valueOf(student_id));
        param.put("classes_id", String.valueOf(class_id));
        NetClient.getNetClient().getData(param, mContext, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String data) {
                LoaddingDialog.closeDialog();
                updateDeleteStudentUI(data);
            }

        }, NetWorkModle.DELETE_STUDENT,authorization);
    }

    /**
     * Opens its own loading dialog, unlike deleteStudent; the edit dialog is dismissed only when a
     * response arrives, so on failure it stays open with the entered values.
     */
    private void editStudentInfo(final int student_id, String student_info, String name) {
        LoaddingDialog.createLoadingDialog(mContext, "正在修改");
        Map<String, String> param = new HashMap<>();
        param.put("student_id", String.valueOf(student_id));
        param.put("classes_id", String.valueOf(class_id));
        param.put("number", student_info);
        param.put("name", name);

        NetClient.getNetClient().getData(param, mContext, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String data) {
                LoaddingDialog.closeDialog();
                editDialog.dismiss();
                updateEditStudentUI(data);
            }

        }, NetWorkModle.EDIT_STUDENT_INFO,authorization);
    }

    List<StudentListBean> mRecycleViewData;
    /**
     * Only code 200 is handled, with a toast and a reload; any other response leaves the list as
     * it was.
     */
    private void updateDeleteStudentUI(String data) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(data);
        if (String.valueOf(map.get("code")).equals("200")) {
            ToastUtil.showToast("删除成功！");
            getStudentMessage();
        }
    }

    private void updateEditStudentUI(String data) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(data);
        if (String.valueOf(map.get("code")).equals("200")) {
            ToastUtil.showToast("修改成功");
            getStudentMessage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying resultCode 10096 makes this screen pass 10086 up to its own caller
        // and close, whatever the requestCode is.
        if (resultCode == 10096) {
            setResult(10086);
            finish();
        }
    }

    @OnClick({R.id.back_layout, R.id.student_delete,R.id.stuIdLayout,R.id.StatusLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.StatusLayout:
                detalStatusUi();
                break;
            case R.id.back_layout:
                finish();
                break;
            case R.id.stuIdLayout:
                detalStudentIdUi();
                break;
            case R.id.student_delete:
                // The confirmation text joins the grade and class names from the intent with no
                // separator, and deleteGrade runs only once the user confirms.
                String className = getIntent().getStringExtra("class_name");
                String gradeName = getIntent().getStringExtra("grade_name");
                ManageDialog dialog = new ManageDialog(this,gradeName+className,1);
                dialog.setOnItemClickListener(() -> {
                    LoaddingDialog.createLoadingDialog(mContext,"正在删除");
                    deleteGrade();
                });
                dialog.show();
                break;
        }
    }
    /**
     * The view binding attaches this to the root view; it has no body, so taps outside the handled
     * views do nothing.
     */
    @OnClick
    public void onViewClicked() {
    }

    /**
     * Switching to ID resets the status flag and arrows, so the next status tap starts again at
     * asc. Trace: with isSelectStudentID false, the up arrow is highlighted, the flag flips to
     * true and the request sends number_sort=asc; the next tap highlights the down arrow and sends
     * desc.
     */
    private void detalStudentIdUi() {
            isIdOrStatuse = "ID";
            isSelectStatus = false;
        StatusUpRowImageView.setImageResource(R.mipmap.up_row);
        StatusBelowRowImageView.setImageResource(R.mipmap.below_row);
            if (!isSelectStudentID) {
                StuIdUpRowImageView.setImageResource(R.mipmap.select_up_row);
                StuIdBelowImageView.setImageResource(R.mipmap.below_row);
            } else {
                StuIdUpRowImageView.setImageResource(R.mipmap.up_row);
                StuIdBelowImageView.setImageResource(R.mipmap.select_below_row);
            }
            // The flag flips after the arrows are drawn and before the reload, so the highlighted
            // arrow always matches the direction that is sent.
            isSelectStudentID = !isSelectStudentID;
            getStudentMessage();
    }

    /**
     * Mirror of detalStudentIdUi for status. With the initial isSelectStatus true, the first tap
     * highlights the down arrow, flips the flag to false and reloads with status_sort=desc,
     * following the asc load done at start.
     */
    private void detalStatusUi() {
        isIdOrStatuse = "status";
        isSelectStudentID =false;
        StuIdUpRowImageView.setImageResource(R.mipmap.up_row);
        StuIdBelowImageView.setImageResource(R.mipmap.below_row);
            if (!isSelectStatus) {
                StatusUpRowImageView.setImageResource(R.mipmap.select_up_row);
                StatusBelowRowImageView.setImageResource(R.mipmap.below_row);

            } else {
                StatusUpRowImageView.setImageResource(R.mipmap.up_row);
                StatusBelowRowImageView.setImageResource(R.mipmap.select_below_row);
            }
            isSelectStatus = !isSelectStatus;
            getStudentMessage();
        }
}
