/*
 * Shows homework records for a teacher in one of three modes read from the launching intent's
 * "bundleData" bundle. Modes 0 and 1 show the single serialized HEData passed in that bundle,
 * while mode 2 loads the class list and then a filtered homework list from the network. Header
 * selections, deletions and results returned from the score and detail screens all end in either
 * getHomeWorkList or getSingleHomework, which replace the adapter's data. Each network path opens
 * the shared LoaddingDialog before the request and closes it in that request's callbacks.
 */
package com.ralviro.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.HomeworkDetailAdapter;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.bean.homework_and_exam.HomeWorkAndExamInfo;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.ToastUtil;
import com.ralviro.teacher.view.HomeworkHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 查看作业包Activity
 */

public class SingleHomeworkActivity extends BaseActivity {
    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.list_homework)
    RecyclerView listHomework;
    private Map<String,Object> map;
    private HomeworkDetailAdapter homeworkDetailAdapter;
    private Context mContext;
    private String data;
    /**
     * Only 0, 1 and 2 are handled in onCreate; any other value leaves the list with no adapter and
     * no data.
     */
    private int mode; //查看模式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_homework);
        ButterKnife.bind(this);
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
        mContext=this;
        activityTittle.setVisibility(View.VISIBLE);
        // Assumes the bundle is present; unlike initData, there is no null check here.
        Bundle bundle = getIntent().getBundleExtra("bundleData");
        mode = bundle.getInt("mode");
        // Must run before the mode branches, which attach this adapter or fill it.
        initAdapter();
        if (mode == 0) {
            activityTittle.setText(R.string.str_homework_check);
            listHomework.setAdapter(homeworkDetailAdapter);
            // homeworkHeaderView is usable here because ButterKnife.bind ran above, even though
            // its field is declared further down.
            homeworkHeaderView.setVisibility(View.GONE);
            initData();
        } else if (mode == 1) {
            activityTittle.setText("查看作业包");
            listHomework.setAdapter(homeworkDetailAdapter);
            homeworkHeaderView.setVisibility(View.GONE);
            initData();
        } else if (mode == 2) {
            activityTittle.setText(R.string.str_homework_total);
            homeworkHeaderView.setVisibility(View.VISIBLE);
            initHeadAdapter();
            initNetData();
        }

    }

    /**
     * Query parameters for getHomeWorkList, changed one at a time by the header listeners; the
     * other two keep their last values.
     */
    private int workId;
    private int mClassId = 0;
    private int selectMode = 1;

    private void getClassList() {
        NetClient.getNetClient().getDataByGet(this, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String response) {
                updateClassUI(response);
            }
        }, NetWorkModle.CLASS_LIST, authorization);
    }

    private void updateClassUI(String response) {
        // The code is compared as text, so a numeric 200 and the string "200" both pass; a missing
        // code becomes "null" and takes the else branch.
        Map<String, Object> result = (Map<String, Object>) JsonUtils.jsonParse(response);
        if (String.valueOf(result.get("code")).equals("200")) {
            Map<String, Object> data = (Map) result.get("data");
            List classModels = (List) data.get("class_list");
            // The header gets its classes before the list request starts, and the loading dialog
            // stays open across both requests.
            homeworkHeaderView.setClassData(classModels);
            getHomeWorkList();
        } else {
            LoaddingDialog.closeDialog();
        }
    }

    private void getHomeWorkList() {
        // With the defaults this requests "?class_id=0&type=1&option=0&school_id=1", appended to
        // CHECK_LIST.
        RxHttp.get(NetWorkModle.CHECK_LIST + "?class_id=" + mClassId
                + "&type=" + selectMode
                + "&option=" + workId + "&school_id=1")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // The dialog is closed before parsing, so a failed parse cannot leave it open.
                    LoaddingDialog.closeDialog();
                    updateHomeworkUI(response);
                }, new SingleHomeworkActivityHomeWorkListErrorHandler(this));
    }

    /**
     * Closes the loading dialog and shows the request's error message as a short toast.
     */
    void onGetHomeWorkListError(ErrorInfo errorInfo) {
        LoaddingDialog.closeDialog();
        Toast.makeText(this, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    private void updateHomeworkUI(String response) {
        HomeWorkAndExamInfo homeworkAndExamInfo = JSON.parseObject(response, HomeWorkAndExamInfo.class);
        if (homeworkAndExamInfo.getCode() == AppConstant.SUCCESS_CODE) {
            homeworkDetailAdapter.setData(homeworkAndExamInfo.getData());
            // Posted so reSetImage runs on the header's message queue after the new data has been
            // set.
            homeworkHeaderView.post(() -> homeworkHeaderView.reSetImage());
        } else {
            Toast.makeText(this, homeworkAndExamInfo.getErrors(), Toast.LENGTH_SHORT).show();
        }
    }

    @BindView(R.id.home_header_view)
    HomeworkHeaderView homeworkHeaderView;

    private void initNetData() {
        // Closed by getHomeWorkList's callbacks, or by getClassList's failure or refusal path.
        LoaddingDialog.createLoadingDialog(this, "正在加载");
        getClassList();
    }

    private void initHeadAdapter() {

        // Each selection stores its value in one query field, reopens the dialog and refetches
        // with the combined filters.
        homeworkHeaderView.setOnSelectListener(new HomeworkHeaderView.OnSelectListener() {
            @Override
            public void onSelectTab(int tab) {
                selectMode = tab;
                LoaddingDialog.createLoadingDialog(SingleHomeworkActivity.this, "正在加载");
                getHomeWorkList();
            }

            @Override
            public void onSelectGrade(int grade) {
                mClassId = grade;
                LoaddingDialog.createLoadingDialog(SingleHomeworkActivity.this, "正在加载");
                getHomeWorkList();
            }
        });
        homeworkHeaderView.setOnClickModeListener(new HomeworkHeaderView.OnClickModeListener() {
            @Override
            public void onClickHomeTab(int optionId) {
                workId = optionId;
                LoaddingDialog.createLoadingDialog(SingleHomeworkActivity.this, "正在加载");

                getHomeWorkList();
            }
        });
        // Mode 2 attaches the adapter here, while modes 0 and 1 attach it in onCreate.
        listHomework.setAdapter(homeworkDetailAdapter);
    }

    private void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundleData");
        if (bundle != null) {
            // The single record is wrapped in a one-element list for the adapter. Its first
            // homework id is kept in mHomeworkId for getSingleHomework; if data is null,
            // mHomeworkId stays null.
            HEData data = (HEData) bundle.getSerializable("data");
            if (data != null) {
                List<HEData> list = new ArrayList<HEData>();
                list.add(data);
                homeworkDetailAdapter.setData(list);
                mHomeworkId = String.valueOf(data.getHomework().get(0).getHomework_id());
            }
        }
    }

    private void initAdapter() {
        homeworkDetailAdapter = new HomeworkDetailAdapter(mContext);
        homeworkDetailAdapter.setShowEmptyView(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        listHomework.setLayoutManager(layoutManager);
        // Removing the item animator keeps rows from animating when the data is replaced.
        listHomework.setItemAnimator(null);
        homeworkDetailAdapter.setmOnItemClickListener(new HomeworkDetailAdapter.OnItemClickListener() {
            @Override
            public void onClickSeeDetail(String copytext, int id, int cat, String classes) {
                Intent intent = new Intent(mContext, StudentScoreActivity.class);
                intent.putExtra("homeworkId", id);
                intent.putExtra("cat", cat);
                intent.putExtra("copytext", copytext);
                intent.putExtra("classes", classes);
                // Request code 1002 matches the second branch of onActivityResult, which refreshes
                // the list.
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onClickChange(int id, String startTime, String endTime,
                                      String detailedStartTime, String detailedEndTime,
                                      HomeworkDetailAdapter.ViewHolder viewHolder) {
                // Kept so onActivityResult knows a change was started from this row.
                mViewHolder = viewHolder;
                Intent intent = new Intent(mContext, LookHomeWorkDetailActivity.class);
                intent.putExtra("homeworkId", id);
                intent.putExtra("startTime", startTime);
                intent.putExtra("detailedStartTime", detailedStartTime);
                intent.putExtra("detailedEndTime", detailedEndTime);
                intent.putExtra("endTime", endTime);
                startActivityForResult(intent, 1003); //事件返回
            }


            @Override
            public void onDelete(String title, int id) {
                // Deletion only starts after the user confirms in the ManageDialog.
                ManageDialog dialog = new ManageDialog(mContext, "是否删除作业 " + title);
                dialog.setOnItemClickListener(() -> {
                    LoaddingDialog.createLoadingDialog(mContext, "正在删除");
                    deleteHomework(id);
                });
                dialog.show();
            }
        });
    }

    private void deleteHomework(int id) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string form value under "homework_id".
        map.put("homework_id", String.valueOf(id));
        NetClient.getNetClient().getData(map, mContext, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                // Both callbacks close the dialog that onDelete opened.
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String response) {
                LoaddingDialog.closeDialog();
                updateDeleteHomeworkUI(response);
            }
        }, NetWorkModle.DELETE_HOMEWORK, authorization);
    }

    /**
     * 删除作业回调
     */
    private void updateDeleteHomeworkUI(String response) {
        Map<String, Object> result = (Map<String, Object>) JsonUtils.jsonParse(response);
        if (String.valueOf(result.get("code")).equals("200")) {
            ToastUtil.showToast("删除成功！");
            // In mode 0 the only shown homework was just deleted, so the screen returns result
            // 1002 and closes. Other modes reload the list. Responses other than 200 show nothing.
            if (mode == 0) {
                setResult(1002);
                finish();
            } else {
                LoaddingDialog.createLoadingDialog(this, "正在加载");
                getHomeWorkList();
            }
        }
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }

    /**
     * Set in onClickChange and not cleared here, so after the first change every later 1003 result
     * triggers a refresh.
     */
    private HomeworkDetailAdapter.ViewHolder mViewHolder;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs a saved row; LookHomeWorkDetailActivity returns no intent. The list modes (1, 2)
        // refetch the list; mode 0 refetches its single homework.
        if (requestCode == 1003 && mViewHolder != null) {
            if (mode != 0) {
                LoaddingDialog.createLoadingDialog(this, "正在加载");
                getHomeWorkList();
            } else {
                LoaddingDialog.createLoadingDialog(this, "正在加载");
                getSingleHomework();
            }
        } else if (requestCode == 1002) {
            if (mode != 0) {
                LoaddingDialog.createLoadingDialog(this, "正在加载");
                getHomeWorkList();
            } else {
                LoaddingDialog.createLoadingDialog(this, "正在加载");
                getSingleHomework();
            }
        }
    }

    /**
     * 刷新单个作业数据
     */
    private void getSingleHomework() {
        // The URL is SCORE_SINGLE_REFRESH with the id from initData appended directly.
        NetClient.getNetClient().getDataByGet(this, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String response) {
                Log.i("88hhhf", response);
                LoaddingDialog.closeDialog();
                updateSingleHomeworkUi(response);
            }
        }, NetWorkModle.SCORE_SINGLE_REFRESH + mHomeworkId, authorization);
    }

    private void updateSingleHomeworkUi(String response) {
        HomeWorkAndExamInfo homeworkAndExamInfo = JSON.parseObject(response, HomeWorkAndExamInfo.class);
        if (homeworkAndExamInfo.getCode() == AppConstant.SUCCESS_CODE) {
            // Replaces the adapter's whole list with the response data, not just the changed row.
            homeworkDetailAdapter.setData(homeworkAndExamInfo.getData());
        } else {
            Toast.makeText(this, homeworkAndExamInfo.getErrors(), Toast.LENGTH_SHORT).show();
        }
    }

    private String mHomeworkId;

}
