/*
 * Shows the teacher's homework and exam list for review, filtered by class, completion status and
 * homework type, each chosen from a dropdown popup. The filter ids live in mClassId,
 * mCompletionStatusId and mHomeWorkTypeId. A popup pick updates one of them and its label, then
 * reloads through getHomeWorkList, which parses the reply in updateHomeworkUI into mListData
 * behind the RecyclerView adapter. Adapter item callbacks open StudentScoreActivity, a delete
 * confirmation dialog or a date picker; confirming either dialog posts to the server and, on code
 * 200, calls initNetData to reload the class list and the homework list.
 */
package com.ralviro.teacher.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.StudentScoreActivity;
import com.ralviro.teacher.adapter.SeeWorkListRecycleViewAdapter;
import com.ralviro.teacher.base.BaseFragment;
import com.ralviro.teacher.rxhttp.entity.Response;
import com.ralviro.teacher.bean.classlist.ClassListData;
import com.ralviro.teacher.bean.classlist.SeekWorkSelectBean;
import com.ralviro.teacher.bean.homework_and_exam.HEData;
import com.ralviro.teacher.bean.homework_and_exam.HomeWorkAndExamInfo;
import com.ralviro.teacher.bean.homework_and_exam.Homework;
import com.ralviro.teacher.dialog.CommonUseDialog;
import com.ralviro.teacher.dialog.DatePickerDialog;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.PopupUtils;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SeewokFragment extends BaseFragment {


    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.list_homework)
    RecyclerView listHomework;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.mStatusTextView)
    TextView mStatusTextView;
    @BindView(R.id.mStatusLayout)
    LinearLayout mStatusLayout;
    @BindView(R.id.mClassLayout)
    LinearLayout mClassLayout;
    @BindView(R.id.mTypeLayout)
    LinearLayout mTypeLayout;


    /**
     * Backing list shared with the adapter; updateHomeworkUI clears and refills it in place, and
     * notifyDataSetChanged then shows the new rows.
     */
    private List<HEData> mListData;
    private SeeWorkListRecycleViewAdapter homeworkListAdapter;
    private Unbinder unbinder;

    /**
     * Options for the class popup: empty until getClassList succeeds with at least one class, then
     * an "all classes" entry with id 0 followed by the server's classes.
     */
    private List<SeekWorkSelectBean> mClassList;
    private List<SeekWorkSelectBean> mStateList;

    @BindView(R.id.statusRow)
    ImageView mStatusRowImageView;
    @BindView(R.id.classRow)
    ImageView mClassRowImageView;
    @BindView(R.id.typeRow)
    ImageView mTypeRowImageView;


    @BindView(R.id.mClassTextView)
    TextView mClassTextView;

    @BindView(R.id.line_view)
    View lineView;
    /**
     * Current filter ids sent with every list request; 0 selects the "all" entry that initData and
     * getClassList build for each filter.
     */
    private int mClassId = 0;
    private int mCompletionStatusId = 0;
    private int mHomeWorkTypeId = 0;
    /**
     * Labels of the current picks, passed to PopupUtils.setupPopup whenever a popup opens.
     */
    private String mCurrentClass = "全部班级";
    private String mCurrentStatus = "全部状态";
    private String mCurrentType = "全部类型";
    private List<SeekWorkSelectBean> mHomeWorkTypeList;
    /**
     * Reused by getCopyText, which empties it at the start of each call.
     */
    private StringBuilder stringBuilder;
    @BindView(R.id.mHomeWorkTypeTextView)
    TextView mHomeWorkTypeTextView;
    @BindView(R.id.no_result_textview)
    TextView mNoResultTextView;
    private DatePickerDialog datePickerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.see_work_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("xt::--", "seekWorkFragment----onHiddenChanged hidden = " + hidden);
        // Coming back into view refetches the list with the kept filters; going hidden closes the
        // loading dialog that a pending request may have opened.
        if (!hidden) {
            getHomeWorkList(mClassId, mCompletionStatusId, mHomeWorkTypeId);
        } else {
            LoaddingDialog.closeDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds the fixed status and type option lists, then wires the popup and dialog callbacks
     * through initEvent. Status ids are not in row order: the rows read all (0), ongoing (1), not
     * started (3), closed (2), so code must use complectionStatusId rather than the row position.
     */
    @Override
    protected void initData() {
        mClassList = new ArrayList<>();

        mStateList = new ArrayList<>();

        mHomeWorkTypeList = new ArrayList<>();

        stringBuilder = new StringBuilder();

        //先添加"全部状态"(0)
        SeekWorkSelectBean seekWorkSelectBean0 = new SeekWorkSelectBean();
        seekWorkSelectBean0.complectionStatus = "全部状态";
        seekWorkSelectBean0.complectionStatusId = 0;
        mStateList.add(seekWorkSelectBean0);


        SeekWorkSelectBean seekWorkSelectBean1 = new SeekWorkSelectBean();
        seekWorkSelectBean1.complectionStatus = "正在进行";
        seekWorkSelectBean1.complectionStatusId = 1;
        mStateList.add(seekWorkSelectBean1);

        SeekWorkSelectBean seekWorkSelectBean = new SeekWorkSelectBean();
        seekWorkSelectBean.complectionStatus = "未进行";
        seekWorkSelectBean.complectionStatusId = 3;
        mStateList.add(seekWorkSelectBean);

        SeekWorkSelectBean seekWorkSelectBean2 = new SeekWorkSelectBean();
        seekWorkSelectBean2.complectionStatus = "已截止";
        seekWorkSelectBean2.complectionStatusId = 2;
        mStateList.add(seekWorkSelectBean2);


        //添加类型
        SeekWorkSelectBean seekWorkSelectBean3 = new SeekWorkSelectBean();
        // Type ids are all 0, homework 1 and exam 2; the chosen id is sent as the request's option
        // parameter.
        seekWorkSelectBean3.homeworkType = "全部类型";
        seekWorkSelectBean3.homeworkTypeId = 0;
        mHomeWorkTypeList.add(seekWorkSelectBean3);

        SeekWorkSelectBean seekWorkSelectBean4 = new SeekWorkSelectBean();
        seekWorkSelectBean4.homeworkType = "作业";
        seekWorkSelectBean4.homeworkTypeId = 1;
        mHomeWorkTypeList.add(seekWorkSelectBean4);

        SeekWorkSelectBean seekWorkSelectBean5 = new SeekWorkSelectBean();
        seekWorkSelectBean5.homeworkType = "考试";
        seekWorkSelectBean5.homeworkTypeId = 2;
        mHomeWorkTypeList.add(seekWorkSelectBean5);

        initEvent();
    }

    /**
     * Registers a single selection callback on PopupUtils and creates the two dialogs from
     * getActivity(), so it needs an attached activity.
     */
    private void initEvent() {
        PopupUtils.setSelectItemCallBack(new PopupUtils.SelectItemCallBack() {
            @Override
            public void clickContent(int postion, SeekWorkSelectBean t, int divide) {
                // divide tells which popup fired and matches the number passed to setupPopup in
                // onViewClicked: 1 status, 2 class, 3 type. Each branch stores the picked id and
                // label and turns that arrow back to down_row.
                if (2 == divide) {  //班级
                    Log.d("xt::", "点击了---班级---postion=" + postion + "-----content==" + t.class_name);

                    mClassId = t.class_id;
                    mClassTextView.setText(t.class_name);
                    mCurrentClass = t.class_name;
                    setRow(getActivity(), mClassRowImageView, R.mipmap.down_row);
                } else if (1 == divide) {  //状态
                    Log.d("xt::", "点击了---状态---postion=" + postion + "-----content==" + t.complectionStatus);

                    mCompletionStatusId = t.complectionStatusId;
                    mStatusTextView.setText(t.complectionStatus);
                    mCurrentStatus = t.complectionStatus;
                    setRow(getActivity(), mStatusRowImageView, R.mipmap.down_row);
                } else if (3 == divide) {  //作业类型
                    Log.d("xt::", "点击了---类型---postion=" + postion + "-----content==" + t.homeworkType);
                    mHomeWorkTypeId = t.homeworkTypeId;
                    mHomeWorkTypeTextView.setText(t.homeworkType);
                    mCurrentType = t.homeworkType;
                    setRow(getActivity(), mTypeRowImageView, R.mipmap.down_row);
                }
                // After any pick, including an unmatched divide, the popup closes and the list
                // reloads with all three current ids.
                PopupUtils.closePopWindow();
                getHomeWorkList(mClassId, mCompletionStatusId, mHomeWorkTypeId);
            }
        });

        commonUseDialog = new CommonUseDialog(getActivity());
        // Confirming deletes the package in homeWorkPackageId, which deleteHomeWork in the adapter
        // callback stores just before showing this dialog.
        commonUseDialog.setCommonCallBack(new CommonUseDialog.CommonCallBack() {

            @Override
            public void sure() {
                commonUseDialog.dismiss();
                deleteHomeWorkPackage(homeWorkPackageId);
            }
        });

        datePickerDialog = new DatePickerDialog(getActivity());
        // The picker reports the package id and the new start and end times; it is dismissed only
        // after the edit request returns code 200.
        datePickerDialog.setCommonCallBack(new DatePickerDialog.setSureCallBackListener() {
            @Override
            public void clickSure(int homeworkId, String startTime, String endTime) {
                editHomeWorkPackage(homeworkId, startTime, endTime);
            }
        });
    }

    private CommonUseDialog commonUseDialog;


    /**
     * Posts the package id as JSON; RxLife ties the subscription to this fragment and delivers on
     * the main thread. A reply with a code other than 200 shows nothing, while request failures go
     * to the error handler built with this fragment.
     */
    void deleteHomeWorkPackage(int mHomeWorkPackageId) {
        RxHttp.postJson(NetWorkModle.DELETE_HOMEWORK_PACKAGE)
                .add("package_id", mHomeWorkPackageId)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(response -> {
                    LogUtil.d("homework", "baseResponse----" + response);
                    if (response.getCode() == 200) {
                        Toast.makeText(getActivity(), "删除成功！", Toast.LENGTH_SHORT).show();
                        // Reloads both the class list and the homework list so the removed package
                        // drops out under the current filters.
                        initNetData();
                    }
                }, new SeewokDeleteHomeWorkPackageErrorHandler(this));

    }

    /**
     * Shows a fixed "delete failed" toast; the ErrorInfo is not read.
     */
    void onDeleteHomeWorkPackageError(ErrorInfo it) {//异常回调
        Toast.makeText(getActivity(), "删除失败！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the package id with time_start and time_end exactly as the date picker passed them.
     */
    void editHomeWorkPackage(int homeWorkPackageId, String startTime, String endTime) {
        RxHttp.postJson(NetWorkModle.EDIT_HOMEWORK_PACKAGE)
                .add("package_id", homeWorkPackageId)
                .add("time_start", startTime)
                .add("time_end", endTime)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(response -> {
                    LogUtil.d("homework", "baseResponse----" + response);
                    if (response.getCode() == 200) {
                        // On any code other than 200 the picker stays open and no toast appears.
                        if (datePickerDialog != null) {
                            datePickerDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "修改成功！", Toast.LENGTH_SHORT).show();
                        initNetData();
                    }
                }, new SeewokEditHomeWorkPackageErrorHandler(this));
    }

    void onEditHomeWorkPackageError(ErrorInfo it) {//异常回调
        Toast.makeText(getActivity(), "修改失败！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps an arrow icon; every caller here passes R.mipmap.down_row to reset an arrow.
     */
    private static void setRow(Context context, ImageView imageView, int imgSrc) {
        imageView.setImageResource(imgSrc);
    }


    @Override
    protected void initView() {
        // Binds the @BindView fields to the inflated view; the returned Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);

        activityTittle.setText("批阅作业");
        backLayout.setVisibility(View.GONE);

        initAdapter();
        initHeadAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("xt::--", "seekWorkFragment----onResume = initNetData");
        // Every resume reloads both lists with the filters currently held, so the screen refreshes
        // after StudentScoreActivity closes.
        initNetData();
    }

    /**
     * 获取班级列表
     */
    private void getClassList() {
        // Parses the raw reply with fastjson into ClassListData. mClassList is replaced only when
        // the server returns at least one class; otherwise the previous options stay.
        RxHttp.get(NetWorkModle.CLASS_LIST)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    Log.d("xt::", "-----" + s);
                    ClassListData classListData = JSON.parseObject(s, ClassListData.class);
                    List<SeekWorkSelectBean> classList = classListData.data.class_list;
                    if (classList != null && classList.size() > 0) {
                        mClassList.clear();
                        SeekWorkSelectBean seekWorkSelectBean = new SeekWorkSelectBean();
                        seekWorkSelectBean.class_name = "全部班级";
                        seekWorkSelectBean.class_id = 0;
                        mClassList.add(seekWorkSelectBean); //先添加"全部班级"(0)
                        mClassList.addAll(classList);
                    }
                }, new SeewokGetClassListErrorHandler(this));
    }

    void onGetClassListError(ErrorInfo error) { //异常回调
        Toast.makeText(getActivity(),error.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求后台批阅作业数据
     *
     * @param classId
     * @param completionStatusId
     * @param mHomeWorkTypeId
     */
    private void getHomeWorkList(final int classId, int completionStatusId, int mHomeWorkTypeId) {
        Log.d("xt::", "----获取作业列表参数：classId = " + classId + "    completionStatusId=" + completionStatusId + "    homeworkTypeId=" + mHomeWorkTypeId);
        // The loading dialog opens only while the fragment is visible, but both the success and
        // the error path close it.
        if (this.isVisible()) {
            LoaddingDialog.createLoadingDialog(getActivity(), "正在加载");
        }
        // Filters go into the query string: completion status as type, homework type as option,
        // and school_id fixed at 1. With every filter at 0 the query is
        // ?class_id=0&type=0&option=0&school_id=1.
        RxHttp.get(NetWorkModle.CHECK_LIST + "?class_id=" + classId
                + "&type=" + completionStatusId + "&option=" + mHomeWorkTypeId + "&school_id=1")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    LoaddingDialog.closeDialog();
                    updateHomeworkUI(s);
                }, new SeewokGetHomeWorkListErrorHandler(this));
    }

    void onGetHomeWorkListError(ErrorInfo error) { //异常回调
        LoaddingDialog.closeDialog();
        Toast.makeText(getActivity(),error.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }


    /**
     * 更新批阅作业UI
     *
     * @param response
     */
    private void updateHomeworkUI(String response) {
        // Success is judged by the body's code against AppConstant.SUCCESS_CODE. A non-empty data
        // list replaces mListData and shows the RecyclerView; a null or empty one hides it and
        // shows the no-result text; any other code toasts the server's errors.
        HomeWorkAndExamInfo homeworkInfo = JSON.parseObject(response, HomeWorkAndExamInfo.class);
        if (homeworkInfo.getCode() == AppConstant.SUCCESS_CODE) {
            if (homeworkInfo.getData() != null && homeworkInfo.getData().size() > 0) {
                mNoResultTextView.setVisibility(View.GONE);
                listHomework.setVisibility(View.VISIBLE);
                mListData.clear();
                mListData.addAll(homeworkInfo.getData());
                homeworkListAdapter.notifyDataSetChanged();
            } else {
                mNoResultTextView.setVisibility(View.VISIBLE);
                listHomework.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getActivity(), homeworkInfo.getErrors(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fires both requests at once; they finish independently, so the class options and the
     * homework list may update in either order.
     */
    private void initNetData() {
        getClassList();
        getHomeWorkList(mClassId, mCompletionStatusId, mHomeWorkTypeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in initView, leaving the bound view fields null.
        unbinder.unbind();
    }

    /**
     * Creates mListData and hands that same list to the adapter, which is why updateHomeworkUI
     * edits it in place instead of assigning a new list.
     */
    private void initAdapter() {
        mListData = new ArrayList<>();
        homeworkListAdapter = new SeeWorkListRecycleViewAdapter((ArrayList<HEData>) mListData, getActivity());
        listHomework.setLayoutManager(new LinearLayoutManager(getActivity()));
        listHomework.setAdapter(homeworkListAdapter);
        homeworkListAdapter.setSmallItemClickCallBack(new SeeWorkListRecycleViewAdapter.smallItemClickCallBack() {
            @Override
            public void smallLayoutClick(int position, int homeworkId, HEData data, Homework homework) {
                // Opens the score screen for the tapped homework with its id, its cat value as an
                // Integer, the copy text and its classes value.
                Intent intent = new Intent(getActivity(), StudentScoreActivity.class);
                intent.putExtra("homeworkId", homework.getHomework_id());
                intent.putExtra("cat", Integer.valueOf(homework.getCat()));
                // End date and detailed end time are joined with a single space before going into
                // the copy text.
                intent.putExtra("copytext", getCopyText(homework.getPaper_name(),String.format("%s %s",homework.getEnd_time(),homework.getDetailed_end_time())));
                intent.putExtra("classes", homework.getClasses());
                startActivity(intent);
            }

            @Override
            public void deleteHomeWork(int homeWorkPackageId) {
                // Stores the id first, because the dialog's sure callback reads this field rather
                // than receiving the id.
                SeewokFragment.this.homeWorkPackageId = homeWorkPackageId;
                commonUseDialog.setData("是否删除作业包？");
                commonUseDialog.show();

            }


            @Override
            public void modifyHomeWork(HEData heData) {
                // The picker takes the whole HEData and later returns a package id with the chosen
                // times to editHomeWorkPackage.
                datePickerDialog.setData(heData);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Package picked for deletion; written by deleteHomeWork and read by the delete dialog's sure
     * callback.
     */
    private int homeWorkPackageId = 0;

    private void initHeadAdapter() {

    }

    /**
     * 获取拷贝文本
     *
     * @param paperName
     * @param endTime
     * @return
     */
    private String getCopyText(String paperName, String endTime) {
        stringBuilder.setLength(0);
        stringBuilder.append("作业名称: ").append(paperName).append("\r\n")
                .append("截止时间: ").append(endTime).append("\r\n")
                .append("未完成的人数: ");
        return stringBuilder.toString().trim();
    }

    /**
     * Sends homework_id as a string parameter through NetClient together with the authorization
     * value, and hands the raw reply to updateDeleteHomeworkUI.
     */
    private void deleteHomework(int homeworkId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("homework_id", String.valueOf(homeworkId));
        NetClient.getNetClient().getData(params, getActivity(), new NetClient.MyCallBack() {
            @Override
            public void onResponse(String response) {
                updateDeleteHomeworkUI(response);
            }

            @Override
            public void onFailure(int errorNo) {
            }
        }, NetWorkModle.DELETE_HOMEWORK, authorization);
    }

    private void updateDeleteHomeworkUI(String response) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @OnClick({R.id.mStatusLayout, R.id.mClassLayout, R.id.mTypeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mClassLayout://班级
                setRow(getActivity(), mStatusRowImageView, R.mipmap.down_row);
                setRow(getActivity(), mTypeRowImageView, R.mipmap.down_row);

                Log.d("xt::", "点击了班级" + "----currentStatus=" + mCurrentStatus+"----currentClass="+mCurrentClass+"----currentType="+mCurrentType);
                PopupUtils.setupPopup(getActivity(), mClassRowImageView, lineView, mClassList, 2, mCurrentClass);
                break;
            case R.id.mTypeLayout://类型
                setRow(getActivity(), mClassRowImageView, R.mipmap.down_row);
                setRow(getActivity(), mStatusRowImageView, R.mipmap.down_row);

                Log.d("xt::", "点击了类型" + "----currentStatus=" + mCurrentStatus+"----currentClass="+mCurrentClass+"----currentType="+mCurrentType);
                PopupUtils.setupPopup(getActivity(), mTypeRowImageView, lineView, mHomeWorkTypeList, 3, mCurrentType);
                break;
            case R.id.mStatusLayout:  //状态
                setRow(getActivity(), mClassRowImageView, R.mipmap.down_row);
                setRow(getActivity(), mTypeRowImageView, R.mipmap.down_row);

                Log.d("xt::", "点击了状态" + "----currentStatus=" + mCurrentStatus+"----currentClass="+mCurrentClass+"----currentType="+mCurrentType);
                PopupUtils.setupPopup(getActivity(), mStatusRowImageView, lineView, mStateList, 1, mCurrentStatus);
                break;
            default:
                break;
        }
    }

    private void getSingleHomework() {

    }
}
