/*
 * Lists one student's wrong-answer notes, split into tabs by source and filtered by the type
 * chosen in WrongTopicDialog. Two requests use the same path. getRecycleViewData loads the
 * selected tab's notes into mData, which the adapter shares. setCountNum loads the notes of every
 * source and puts a count on each tab. In management mode the adapter selects notes, deletion
 * posts their ids, and the counts are then refetched. A change of type, a pull-to-refresh or a
 * detail screen asking for a refresh reruns both requests.
 */
package com.ralviro.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.WrongTopicRecycleViewAdapter;
import com.ralviro.teacher.bean.WrongBean;
import com.ralviro.teacher.bean.answer.answer_bean.WrongTopicDeleteBean;
import com.ralviro.teacher.dialog.WrongTopicDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/*
    错题本：一个学生的错题，按来源分tab，按类型（全部/听说/读写）筛选，可管理删除
 */
public class WrongTopicActivity extends AppCompatActivity {
    @BindView(R.id.mBackLayout)
    View mBackLayout;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mManagerTextView)
    TextView mManagerTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mAllTextView)
    TextView mAllTextView;
    @BindView(R.id.mRowImageView)
    ImageView mRowImageView;
    @BindView(R.id.selectLayout)
    View selectLayout;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mAllSelectCheckBox)
    CheckBox mAllSelectCheckBox;
    @BindView(R.id.mDeleteTextView)
    TextView mDeleteTextView;
    @BindView(R.id.mManagerBottomGroup)
    Group mManagerBottomGroup;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mNoDataTextView)
    TextView mNoDataTextView;

    /**
     * Marks the starts of WrongTopicDetailActivity, whose result may ask for a reload.
     */
    private static final int REQUEST_CODE_DETAIL = 1001;
    //错题来源，每个来源一个tab
    private final String[] tabNames = {"作业", "考试", "自主练习"};
    private Unbinder unbinder;
    private String studentId;
    /**
     * Sent as the type parameter of both requests and shown in mAllTextView. The dialog replaces
     * it with the chosen name.
     */
    private String type = AppConstant.WRONG_TOPIC_ALL;
    /**
     * Index into tabNames. Tabs are added in the same order, so a tab's position is also its
     * tabNames index, which the count loop's getTabAt(i) relies on.
     */
    private int tabIndex = 0;
    private boolean isManager = false;
    /**
     * The same list object the adapter holds, so it is cleared and refilled, never replaced.
     */
    private List<WrongBean.WrongnoteListBean> mData;
    private WrongTopicRecycleViewAdapter mAdapter;
    private WrongTopicDialog wrongTopicDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topic);
        // The order matters here. Views must be bound before initData uses them, and the adapter
        // and dialog must exist before setListener registers callbacks on them.
        initView();
        initData();
        setListener();
        getRecycleViewData();
        setCountNum();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
        // StudentListActivity puts an int, the H5 bridge a String
        studentId = String.valueOf(getIntent().getExtras().get("student_id"));
        // Adding the first tab selects it, but the listener is only attached in setListener, so
        // this starts no request. getRecycleViewData instead runs once from onCreate.
        for (String name : tabNames) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // No paging parameters are sent, so load-more is switched off and only pull-to-refresh is
        // used.
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mData = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongTopicRecycleViewAdapter(mData, this);
        mRecycleView.setAdapter(mAdapter);
        wrongTopicDialog = new WrongTopicDialog(this);
    }

    private void setListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Set before the request, which reads tabNames[tabIndex]. The counts do not depend
                // on the tab, so setCountNum is not rerun.
                tabIndex = tab.getPosition();
                getRecycleViewData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The indicator stops in the list request's success or error callback.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getRecycleViewData();
            setCountNum();
        });
        mAllSelectCheckBox.setOnClickListener(v -> {
            if (mAllSelectCheckBox.isChecked()) {
                mAdapter.checkAll();
            } else {
                mAdapter.cancleAll(false);
            }
        });
        mAdapter.setAdapterCallBack(new WrongTopicRecycleViewAdapter.AdapterCallBack() {
            @Override
            public void clickItem(int position) {
                Intent intent = new Intent(WrongTopicActivity.this, WrongTopicDetailActivity.class);
                intent.putExtra("wrongnote_id", mData.get(position).getWrongnote_id());
                intent.putExtra("titleId", mData.get(position).getTitle());
                startActivityForResult(intent, REQUEST_CODE_DETAIL);
            }

            @Override
            public void deleteItems(List<Integer> deleteItemIdList) {
                // An empty selection only shows a toast and sends nothing.
                if (deleteItemIdList.size() == 0) {
                    ToastUtil.showToast(WrongTopicActivity.this, "请选择要删除的错题");
                    return;
                }
                // Sends a copy, so later changes to the adapter's list do not alter the ids being
                // sent.
                deleteData(new ArrayList<>(deleteItemIdList));
            }

            @Override
            public void setCheckAllButtonSelect() {
                mAllSelectCheckBox.setChecked(true);
            }
        });
        wrongTopicDialog.setWrongTopicDialogCallBack(new WrongTopicDialog.WrongTopicDialogCallBack() {
            @Override
            public void clickContent(String name) {
                // The chosen name becomes both the type sent to the server and the label. Counts
                // depend on type, so both requests rerun.
                type = name;
                mAllTextView.setText(name);
                wrongTopicDialog.dismiss();
                getRecycleViewData();
                setCountNum();
            }

            @Override
            public void dismiss() {
                // Puts back the down arrow that the selectLayout click replaced.
                mRowImageView.setImageResource(R.mipmap.xiang_xia_jian_tou);
            }
        });
    }

    /*
        当前tab（来源）和筛选类型下的错题列表；重新加载会退出管理模式
     */
    private void getRecycleViewData() {
        // On the second tab with the default type, this sends come_from 考试 with type
        // AppConstant.WRONG_TOPIC_ALL.
        RxHttp.get(NetWorkModle.WRONG_TOPIC_LIST_PATH)
                .add("student_id", studentId)
                .add("type", type)
                .add("come_from", tabNames[tabIndex])
                .asResponse(WrongBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wrongBean -> {
                    mRefreshLayout.finishRefresh();
                    mData.clear();
                    mData.addAll(wrongBean.getWrongnote_list());
                    // Each reload calls cancleAll(true) and leaves management mode, so a selection
                    // never outlives the list it was made on.
                    mAdapter.cancleAll(true);
                    mAdapter.notifyDataSetChanged();
                    setManagerUI(false);
                    mNoDataTextView.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                }, new WrongTopicActivityRecycleErrorHandler(this));
    }

    /**
     * The refresh indicator is stopped here too, and the list keeps its previous contents.
     */
    void onGetRecycleViewDataError(ErrorInfo errorInfo) {
        mRefreshLayout.finishRefresh();
        ToastUtil.showToast(this, errorInfo.getErrorMsg());
    }

    /*
        每个来源的错题数，显示在tab上
     */
    private void setCountNum() {
        // Uses the same path without come_from, and the loop below splits the returned notes by
        // each note's come_from.
        RxHttp.get(NetWorkModle.WRONG_TOPIC_LIST_PATH)
                .add("student_id", studentId)
                .add("type", type)
                .asResponse(WrongBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(wrongBean -> {
                    // Notes from 作业, 作业 and 考试 label the tabs 作业(2), 考试(1) and 自主练习(0). A
                    // come_from that matches no tab name is not counted.
                    for (int i = 0; i < tabNames.length; i++) {
                        int count = 0;
                        for (WrongBean.WrongnoteListBean bean : wrongBean.getWrongnote_list()) {
                            if (tabNames[i].equals(bean.getCome_from())) {
                                count++;
                            }
                        }
                        mTabLayout.getTabAt(i).setText(tabNames[i] + "(" + count + ")");
                    }
                }, new WrongTopicActivityCountErrorHandler(this));
    }

    void onSetCountNumError(ErrorInfo errorInfo) {
        ToastUtil.showToast(this, errorInfo.getErrorMsg());
    }

    private void deleteData(List<Integer> idList) {
        // The body is a JSON object whose wrongnote_id_list holds the selected ids.
        RxHttp.postJson(NetWorkModle.WRONG_TOPIC_DELETE_DATA_PATH)
                .add("wrongnote_id_list", idList)
                .asResponse(WrongTopicDeleteBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    ToastUtil.showToast(this, "删除成功");
                    mAdapter.deleteSelectItems();
                    mAllSelectCheckBox.setChecked(false);
                    // mData is read after deleteSelectItems works on the shared list. If nothing
                    // is left, management mode ends and the empty text shows. Otherwise management
                    // mode stays on.
                    if (mData.size() == 0) {
                        setManagerUI(false);
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    }
                    // Only the counts are refetched, and the list itself is not reloaded.
                    setCountNum();
                }, new WrongTopicActivityDeleteErrorHandler(this));
    }

    void onDeleteDataError(ErrorInfo errorInfo) {
        ToastUtil.showToast(this, errorInfo.getErrorMsg());
    }

    private void setManagerUI(boolean manager) {
        isManager = manager;
        mManagerTextView.setText(manager ? "取消" : "管理");
        mManagerBottomGroup.setVisibility(manager ? View.VISIBLE : View.GONE);
        mAllSelectCheckBox.setChecked(false);
    }

    @OnClick({R.id.mBackLayout, R.id.mManagerTextView, R.id.selectLayout, R.id.mDeleteTextView})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLayout:
                finish();
                break;
            case R.id.mManagerTextView:
                // Leaving management mode calls cancleAll(true). Entering it calls
                // clickSelectDelectItemUI and redraws every row. The flag flips only after the
                // adapter is updated.
                if (isManager) {
                    mAdapter.cancleAll(true);
                } else {
                    mAdapter.clickSelectDelectItemUI();
                    mAdapter.notifyDataSetChanged();
                }
                setManagerUI(!isManager);
                break;
            case R.id.selectLayout:
                // The dialog receives the current type, and the arrow points up while the dialog
                // is open.
                wrongTopicDialog.setData(type);
                wrongTopicDialog.show();
                mRowImageView.setImageResource(R.mipmap.xiang_shang_jian_tou);
                break;
            case R.id.mDeleteTextView:
                mAdapter.clickDelete();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页返回码2，isRefresh为true时刷新
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == 2 && data != null
                && data.getBooleanExtra("isRefresh", false)) {
            // Reloads both the list and the tab counts. Any other result leaves them unchanged.
            getRecycleViewData();
            setCountNum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound on destroy. The requests were bound to this lifecycle through RxLife,
        // which drops their results once the activity is destroyed.
        unbinder.unbind();
    }
}
