/*
 * Shows one student's practice records as a paged table whose first column stays fixed while the
 * other six scroll sideways together. Each request sends the current filter and page number and
 * either replaces the rows (tag "1") or appends them (tag "2"). Each page of rows can only widen
 * the column widths, which the header and row adapters share. Three scroll listeners keep the
 * header and every row at the same horizontal offset. The filter dialog resets to page 1 and
 * reloads, and tapping a row opens an H5 score page picked by the record's category.
 */
package com.ralviro.teacher.hua_dong;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.havscrollview.CustomHorizontalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.web.H5Activity;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.bean.Data_list;
import com.ralviro.teacher.bean.JsonRootBean;
import com.ralviro.teacher.dialog.FilTrateDialog;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.dialog.PermissionDialog;
import com.ralviro.teacher.util.DotUtil;
import com.ralviro.teacher.util.SharedPrefenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TrainRecordActivity extends BaseActivity {

    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.return_back)
    TextView rightTitleTextView;
    @BindView(R.id.mStudentNameTextView)
    TextView mStudentNameTextView;
    @BindView(R.id.mLookTextView)
    TextView mLookTextView;
    /**
     * Horizontal scroller whose offset is copied to every row, and which follows any row the user
     * drags, so header and cells stay aligned.
     */
    @BindView(R.id.mHorizontalScrollView)
    CustomHorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.mTabRightRecycleView)
    RecyclerView mTabRightRecycleView;
    @BindView(R.id.mCotentRecycleView)
    RecyclerView mCotentRecycleView;
    @BindView(R.id.mStatusTextView)
    TextView mStatusTextView;
    @BindView(R.id.mTotalNumTextView)
    TextView mTotalNumTextView;
    @BindView(R.id.mPageTextView)
    TextView mPageTextView;
    @BindView(R.id.mTopRootLayout)
    LinearLayout mTopRootLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titleTotalLayout)
    RelativeLayout titleTotalLayout;
    private Unbinder unbinder;
    private FilTrateDialog filTrateDialog;
    private List<String> mTopRecycleViewData;
    private List<ContentBean> mContentRecycleViewData;
    //顶部标题栏的适配器
    private TopTabAdapter mTopTabAdapter;
    private ContentAdapter contentAdapter;
    /**
     * Server status code, not the dialog's position: fillTrateAndRefreshList turns "已完成" into 2
     * and "进行中" into 1, so the two orders differ; 0 asks for all.
     */
    private int examStatus = 0;//考试状态
    /**
     * Server category code; "考试" maps to 3 and "作业" to 2, the reverse of their order in the
     * dialog.
     */
    private int examType = 0;//考试类型
    /**
     * Empty string sends no time bound; the dialog's "选择时间" placeholder is turned into "" before
     * it lands here.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Stays -1 when no usable id arrives, and then initData sends no first request.
     */
    private int student_id = -1;//学生id
    private String student_name;//学生姓名
    /**
     * One-based page sent with each request; every full reload puts it back to 1 before asking.
     */
    private int currentPage = 1;
    /**
     * Page size sent as per_page, and also the divisor for pages; with total 120 the list spans
     * ceil(120/50) = 3 pages.
     */
    private int requestNumber = 50;// 这次请求几条数据
    //总条数
    private int total;
    //总页数
    private int pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_record);
        ButterKnife.bind(this);
        initView();
        initData();
        setData();
        setListener();
    }

    /**
     * Reads the intent extras, fills the title bar and seeds columnWidths before any data arrives,
     * so the header can be laid out with these widths.
     */
    private void initView() {
        unbinder = ButterKnife.bind(this);
        MyActivityManager.getScreenManagerInstance().pushActivity(TrainRecordActivity.this);
        // The id arrives as an int extra (StudentListActivity) or a string one (JavascriptBridge).
        // A non-numeric value makes parseInt throw, and an absent or empty one leaves student_id at -1.
        String studentIdExtra = getIntent().hasExtra("student_id") ? String.valueOf(getIntent().getExtras().get("student_id")) : null;
        if (!TextUtils.isEmpty(studentIdExtra)) {
            student_id = Integer.parseInt(studentIdExtra);
        }
        student_name = getIntent().getStringExtra("student_name");
        activityTittle.setText("练习记录");
        rightTitleTextView.setVisibility(View.VISIBLE);
        rightTitleTextView.setText("筛选");
        mStudentNameTextView.setText(student_name);
        // Text size must match the one used in getColumnsMaxValue, or header and cell measurements
        // would disagree and the columns would not line up.
        Paint textPaint = new Paint();
        //先设置字体大小再测量文字宽度
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.5f, getResources().getDisplayMetrics()));
        // The name column is a fixed 35% of screen width; on a 1080 px screen that is ceil(378.0)
        // = 378 px. getColumnsMaxValue never changes it.
        columnWidths[0] = (int) Math.ceil(PermissionDialog.getScreenWidth(this) * 0.35);//第一列
        // Columns 2 to 7 start as wide as their header label with spaces around it, so a column
        // never ends up narrower than its header.
        columnWidths[1] = textPaint.measureText("  作业类型  ");//第2列
        columnWidths[2] = textPaint.measureText("  得分  ");//第3列
        columnWidths[3] = textPaint.measureText("  满分  ");//第4列
        columnWidths[4] = textPaint.measureText("  得分率  ");//第5列
        columnWidths[5] = textPaint.measureText("  开始时间  ");//第6列
        columnWidths[6] = textPaint.measureText("  结束时间  ");//第7列
    }

    /**
     * Builds both adapters and the header labels, then fires the first page request if a student
     * id is known.
     */
    private void initData() {

        // Posted so it runs after layout; before that the title bar's height is 0, and the dialog
        // needs the measured height to place itself. Until this runs, filTrateDialog is still
        // null.
        titleTotalLayout.post(new Runnable() {
            @Override
            public void run() {
                int titleLayoutHeight = titleTotalLayout.getHeight();
                filTrateDialog = new FilTrateDialog(TrainRecordActivity.this, titleLayoutHeight);
                filTrateDialog.setSureDataCallBack(new FilTrateDialog.sureDataCallBack() {
                    @Override
                    public void sure(String status, String type, String startTime, String endTime) {
                        Log.i("55hhh00", "考试状态====" + status);
                        Log.i("55hhh00", "考试类型====" + type);
                        Log.i("55hhh00", "开始时间====" + TrainRecordActivity.this.startTime);
                        Log.i("55hhh00", "结束时间====" + TrainRecordActivity.this.endTime);
                        // Passes the dialog's raw labels on; the dialog's own parameters shadow
                        // the startTime and endTime fields here.
                        fillTrateAndRefreshList(status, type, startTime, endTime);
                    }
                });
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TrainRecordActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTabRightRecycleView.setLayoutManager(linearLayoutManager);
        //mTopRecycleViewData，title的数据
        mTopRecycleViewData = new ArrayList<>();
        mTopRecycleViewData.add("作业名称");
        mTopRecycleViewData.add("作业类型");
        mTopRecycleViewData.add("得分");
        mTopRecycleViewData.add("满分");
        mTopRecycleViewData.add("得分率");
        mTopRecycleViewData.add("开始时间");
        mTopRecycleViewData.add("结束时间");
        mTopTabAdapter = new TopTabAdapter(TrainRecordActivity.this, mTopRecycleViewData);

        mCotentRecycleView.setLayoutManager(new LinearLayoutManager(TrainRecordActivity.this));
        mContentRecycleViewData = new ArrayList<>();
        contentAdapter = new ContentAdapter(TrainRecordActivity.this, mContentRecycleViewData);

        //列表内容刷新数据的接口
        if (student_id != -1) {
            getRecycleViewData(student_id, "1");
        }


    }

    //刷新页面，筛选条件改变时
    private void fillTrateAndRefreshList(String status, String examType, String startTime_data, String endTime_data) {
        // Labels go first to a dialog index and then to a server code. A label matching no case
        // leaves the index at -1, and the default branch keeps the previous examStatus.
        int status_index = -1;
        switch (status) {
            case "全部":
                status_index = 0;
                break;
            case "已完成":
                status_index = 1;
                break;
            case "进行中":
                status_index = 2;
                break;
            case "退回重做":
                status_index = 3;
                break;
        }

        switch (status_index) {
            case 0://全部
                examStatus = 0;
                break;
            case 1://已完成
                examStatus = 2;
                break;
            case 2://进行中
                examStatus = 1;
                break;
            case 3://退回重做
                examStatus = 4;
                break;
            default:
                break;
        }

        // Same two-step mapping for category; an unknown label keeps the previous examType, and
        // "作业" maps to 2 while "考试" maps to 3.
        int type_index = -1;
        switch (examType) {
            case "全部":
                type_index = 0;
                break;
            case "自主练习":
                type_index = 1;
                break;
            case "考试":
                type_index = 2;
                break;
            case "作业":
                type_index = 3;
                break;
        }
        switch (type_index) {
            case 0://全部
                this.examType = 0;
                break;
            case 1://自主练习
                this.examType = 1;
                break;
            case 2://考试
                this.examType = 3;
                break;
            case 3://作业
                this.examType = 2;
                break;
            default:
                break;
        }


        if ("选择时间".equals(startTime_data)) {
            this.startTime = "";
        } else {
            this.startTime = startTime_data;
        }

        if ("选择时间".equals(endTime_data)) {
            this.endTime = "";
        } else {
            this.endTime = endTime_data;
        }
        // A new filter always starts over at page 1 with tag "1", so old rows are cleared instead
        // of mixed with filtered ones.
        currentPage = 1;
        getRecycleViewData(student_id, "1");

    }

    /**
     * Shared width table: initView seeds it, getColumnsMaxValue widens it per row, and both
     * adapters get it after each page.
     */
    float[] columnWidths = new float[7];

    //获取每列最大的宽度值
    private void getColumnsMaxValue(List<String> data) {
        Paint textPaint = new Paint();
        //先设置字体大小再测量文字宽度
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.5f, getResources().getDisplayMetrics()));
        for (int i = 1; i < data.size(); i++) {//第一列宽度固定，从第二列开始
            float textWidth = textPaint.measureText(data.get(i));
            Log.i("kfjdkjkj", "textWidth===i===" + i + "值===" + textWidth);
            Log.i("kfjdkjkj", "columnWidths===i===" + i + "值===" + columnWidths[i]);
            Log.i("kfjdkjkj", "************************************************************");
            if (textWidth > columnWidths[i]) {
                columnWidths[i] = textWidth + 10;
                Log.i("kfjdkjkj", "交换，赋值--------------------------最大值====i====" + i + "========值=======" + columnWidths[i]);
                Log.i("kfjdkjkj", "************************************************************");
            }
        }
    }

    /**
     * Attaching the adapters here, after initData built them, is required; initData only creates
     * them.
     */
    private void setData() {
        mTabRightRecycleView.setAdapter(mTopTabAdapter);
        mTopTabAdapter.notifyDataSetChanged();
        //第三步
        mCotentRecycleView.setAdapter(contentAdapter);
    }

    private void setListener() {
        //第四步
        mCotentRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<ContentAdapter.ContentViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        ContentAdapter.ContentViewHolder contentViewHolder = viewHolderCacheList.get(i);
                        contentViewHolder.horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                    }

                }

            }
        });
        //第五动：设置table的左右滑动监听
        mHorizontalScrollView.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int scrollX, int scrollY,
                                             int oldScrollX, int oldScrollY) {

                List<ContentAdapter.ContentViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList != null) {
                    int size = viewHolderCacheList.size();
                    for (int i = 0; i < size; i++) {
                        ContentAdapter.ContentViewHolder contentViewHolder = viewHolderCacheList.get(i);
                        contentViewHolder.horItemScrollview.scrollTo(scrollX, 0);
                    }
                }

            }
        });
        // The reverse direction: a row dragged sideways moves the header, whose listener above
        // then aligns the other rows.
        contentAdapter.setOnContentScrollListener(new ContentAdapter.OnContentScrollListener() {
            @Override
            public void onScroll(int offestX) {
                if (mHorizontalScrollView != null) {
                    mHorizontalScrollView.scrollTo(offestX, 0);
                }

            }
        });
        contentAdapter.setLookCallBack(new ContentAdapter.LookCallBack() {
            @Override
            public void look(int status, int cat, long score_id, int homework_id, int paper_id, int student_id) {
                // The row's status value is passed in but not used in choosing the page.
                lookTrainRecord(cat, score_id, homework_id, paper_id, student_id);
            }
        });

        // Pull-to-refresh closes its own indicator at once, because getRecycleViewData replays the
        // refresh animation while it loads page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                currentPage = 1;
                getRecycleViewData(student_id, "1");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // currentPage is raised before the check; past the last page the footer shows
                // no-more-data and no request is sent. The 100 ms delay lets the load-more footer
                // appear first.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage++;
                        if (currentPage <= pages) {
                            getRecycleViewData(student_id, "2");
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 100);
            }
        });


    }

    /**
     * tag "1" replaces the list and "2" appends the page; the tag also decides which indicator the
     * reply stops and whether a failure rolls currentPage back.
     */
    private void getRecycleViewData(int student_id, final String tag) {
        // Stops a refresh already running so the animation below starts fresh.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // Plays the refresh animation only, so the onRefresh listener is not called again and no
        // second request starts. Content touches are blocked while it runs.
        mRefreshLayout.autoRefreshAnimationOnly();
        // Request body: filter codes, time bounds and paging; all come from fields, so callers
        // must set filters and currentPage before calling.
        HashMap map = new HashMap();
        map.put("student_id", student_id);
        map.put("status", examStatus);
        map.put("cat", examType);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("page", currentPage);
        map.put("per_page", requestNumber);//这次请求几条数据
        Log.i("eooeuuuu", "sutdent_id==" + this.student_id);
        Log.i("eooeuuuu", "status==" + examStatus);
        Log.i("eooeuuuu", "cat==" + examType);
        Log.i("eooeuuuu", "start_time==" + startTime);
        Log.i("eooeuuuu", "end_time==" + endTime);
        Log.i("eooeuuuu", "end_time==" + currentPage);
        Log.i("eooeuuuu", "per_page==" + requestNumber);
        NetClient.getNetClient().getData(map, TrainRecordActivity.this, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                Log.i("fakj", "errorCode===" + code);
                // onDestroy has unbound the views, so a late answer is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                // On failure the list is left as it was and a load-more gives its page back, so the
                // next load-more asks for the same page; the indicators stop.
                if ("2".equals(tag)) {
                    currentPage--;
                }
                LoaddingDialog.closeDialog();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(String msg) {
                Log.i("fakj", msg);
                // As in onFailure: the views are gone once the screen is destroyed.
                if (mRefreshLayout == null) {
                    return;
                }
                // The reply's code decides success; a parsed reply whose code is not 200 goes
                // through onFailure, so a load-more still gives its page back.
                JsonRootBean jsonRootBean = JSON.parseObject(msg, JsonRootBean.class);
                int code = jsonRootBean.getCode();
                if (200 == code) {
                    if (tag.equals("1")) {
                        // Clearing and notifying before the new rows are added stops the adapter
                        // from keeping stale positions during a full reload.
                        mContentRecycleViewData.clear();
                        contentAdapter.notifyDataSetChanged();
                    }
                    //总条数
                    total = jsonRootBean.getData().getTotal_num();
                    //总页数
                    pages = (int) Math.ceil((double) total / requestNumber);
                    mTotalNumTextView.setText("总条数：" + total);
                    mPageTextView.setText("页数：" + currentPage + "/" + pages);
                    List<Data_list> list = jsonRootBean.getData().getData_list();
                    for (int i = 0; i < list.size(); i++) {
                        Data_list data_list = list.get(i);
                        ContentBean contentBean = new ContentBean();
                        contentBean.setLeftTitle(data_list.getName());
                        contentBean.setStatus(data_list.getStatus());
                        contentBean.setCat(data_list.getCat());
                        contentBean.setScore_id(data_list.getScore_id());
                        contentBean.setScore_id(data_list.getScore_id());
                        contentBean.setHomework_id(data_list.getHomework_id());
                        contentBean.setStudent_id(data_list.getStudent_id());
                        contentBean.setPaper_id(data_list.getPaper_id());

                        //开始添加数据
                        List<String> cells = new ArrayList<>();
                        String totalcount = DotUtil.getFloatValue(data_list.getTotal());
                        String fullNumber = DotUtil.getFloatValue(data_list.getFull());
                        // Three spaces on each side give cells the same padding the header labels
                        // have, so measured widths include it.
                        cells.add("   "+data_list.getName()+"   ");
                        cells.add("   "+data_list.getCat_name()+"   ");
                        cells.add("   "+totalcount+"   ");
                        cells.add("   "+fullNumber+"   ");
                        cells.add("   "+data_list.getPercentage()+"   ");
                        cells.add("   "+data_list.getTime_start()+"   ");
                        cells.add("   "+data_list.getTime_end()+"   ");

                        contentBean.setRightDatas(cells);
                        mContentRecycleViewData.add(contentBean);
                        //更新每列最大宽度
                        getColumnsMaxValue(cells);
                    }

                    // Both adapters get the same array after the rows are built, so header and
                    // cells are drawn with identical widths.
                    contentAdapter.setMaxWidth(columnWidths);
                    mTopTabAdapter.setMaxWidth(columnWidths);
                    mTopTabAdapter.notifyDataSetChanged();
                    contentAdapter.notifyDataSetChanged();
                    Log.i("kfjdkjkj", "传给adapter的最后数组" + Arrays.toString(columnWidths));

                    if ("1".equals(tag)) {
                        if (mRefreshLayout != null) {
                            // 800 ms delay before the refresh indicator closes; load-more gets the
                            // same delay below.
                            mRefreshLayout.finishRefresh(800);
                        }
                    } else if ("2".equals(tag)) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore(800);
                        }
                    }
                    if (mContentRecycleViewData.size() == total) {
                        contentAdapter.notifyDataSetChanged();
                    }
                } else {
                    onFailure(code);
                }
            }
        }, NetWorkModle.TRAIN_RECORD_STUDENT, authorization);


    }

    //查看练习记录
    private void lookTrainRecord(int cat, long score_id, int homework_id, int paper_id, int student_id) {
        StringBuilder url = new StringBuilder();
        // cat picks the H5 page: 5, 8, 9 and 11 each have their own path
        // and query, and any other value opens the generic score page keyed by score_id.
        if (cat == 5) {
            url.append(AppConfig.getH5BaseUrl());
            url.append("tch/phone/wordscore");
            url.append("?phone=android");
            url.append("&score_id=");
            url.append(score_id);
            url.append("&a=");
            url.append("");
            url.append("&b=");
            url.append("");
            url.append("&c=");
            url.append("");
            url.append("&d=");
            url.append("");
            url.append("&token=");
            url.append(SharedPrefenceUtils.getAuthorization(TrainRecordActivity.this));
        } else if (cat == 8) {
            url.append(AppConfig.getH5BaseUrl());
            url.append("tch/phone/symbolscore");
            url.append("?phone=android");
            url.append("&symbol_id=");
            url.append(paper_id);
            url.append("&homework_id=");
            url.append(homework_id);
            url.append("&student_id=");
            url.append(student_id);
            url.append("&token=");
            url.append(SharedPrefenceUtils.getAuthorization(TrainRecordActivity.this));
        } else if (cat == 9) {
            url.append(AppConfig.getH5BaseUrl());
            url.append("tch/phone/followupscore");
            url.append("?phone=android");
            url.append("&follow_id=");
            url.append(paper_id);
            url.append("&homework_id=");
            url.append(homework_id);
            url.append("&student_id=");
            url.append(student_id);
            url.append("&token=");
            url.append(SharedPrefenceUtils.getAuthorization(TrainRecordActivity.this));
        } else if (cat == 11) {
            url.append(AppConfig.getH5BaseUrl());
            url.append("tch/phone/dubbingscore");
            url.append("?phone=android");
            url.append("&follow_id=");
            url.append(paper_id);
            url.append("&homework_id=");
            url.append(homework_id);
            url.append("&student_id=");
            url.append(student_id);
            url.append("&token=");
            url.append(SharedPrefenceUtils.getAuthorization(TrainRecordActivity.this));
        } else {
            url.append(AppConfig.getH5BaseUrl());
            url.append("tch/phone/score");
            url.append("?phone=android");
            url.append("&score_id=");
            url.append(score_id);
            url.append("&token=");
            url.append(SharedPrefenceUtils.getAuthorization(TrainRecordActivity.this));


        }
        Intent intent = new Intent(TrainRecordActivity.this, H5Activity.class);
        intent.putExtra("url", url.toString());
        intent.putExtra("tittle", "练习记录");
        intent.putExtra("ishowTittle", true);
        startActivity(intent);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound views to null, which the request callbacks check before
        // touching them.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }


    @OnClick({R.id.back_layout, R.id.return_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // The "筛选" title-bar text opens the filter dialog; the dialog is only built once the
            // post in initData has run.
            case R.id.return_back:
                filTrateDialog.show();
                break;
        }
    }
}
