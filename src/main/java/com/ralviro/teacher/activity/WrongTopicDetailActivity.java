/*
 * Shows one wrong-answer note, chosen by the wrongnote_id intent extra, with its title, source
 * path, score, star mark and a list of history entries. onCreate binds the views and builds the
 * adapter over mRecycleViewData, and each onResume refetches the note, clearing that list and
 * refilling it from the response. The size of the first non-empty history list is remembered, and
 * a later load sets isRefresh when its size differs. finishPage returns that flag to the calling
 * screen, and the look-detail click opens another screen with the loaded paper name.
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

import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.WrongTopicDetailRecycleViewAdapter;
import com.ralviro.teacher.bean.WrongTopicDetailBean;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.FileUtil;
import com.ralviro.teacher.util.SkipToActivityUtil;
import com.ralviro.teacher.view.StarBarView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/*
    错题详情页面
 */
public class WrongTopicDetailActivity extends AppCompatActivity {
    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mWrongTitleTextView)
    TextView mWrongTitleTextView;
    @BindView(R.id.mWrongSubTitleTextView)
    TextView mWrongSubTitleTextView;
    @BindView(R.id.mScoreTextView)
    TextView mScoreTextView;
    @BindView(R.id.mStartRatingBar)
    StarBarView mStartRatingBar;
    @BindView(R.id.mLookDetailTextView)
    TextView mLookDetailTextView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mNoDataTextView)
    TextView mNoDataTextView;
    /**
     * Returned by ButterKnife.bind in initView and used in onDestroy to clear the bound view
     * fields.
     */
    private Unbinder unbinder;
    private FileUtil fileUtil;
    private int wrongnote_id;
    private String json = "";
    private WrongTopicDetailRecycleViewAdapter mAdapter;
    private Disposable getDoDataRxHttpTask;
    private List<WrongTopicDetailBean.HistoryBean> mRecycleViewData;
    private String titleId;
    private int mPagerId;
    private String paper_name;
    private boolean can_do;
    private SkipToActivityUtil skipToActivityUtil;
    private int cat;
    private String topicName;
    private int RESULT_CODE = 2;
    private int listSize = 0;//记录刚进入页面时接口获取的list长度，用于对比刷新前页面的长度
    private boolean isRefresh = false;//用于记录页面是否要刷新
    /**
     * Stays true until a load with a non-empty history list records listSize; empty or null lists
     * leave it set.
     */
    private boolean isFirstInit = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, because binding looks views up in this layout;
        // initData must come before setData, which attaches the adapter created there.
        setContentView(R.layout.activity_wrong_topic_detail);
        initView();
        initData();
        setData();
        setListener();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
        Intent intent = getIntent();
        // A missing extra gives -1, which is still sent as wrongnote_id in the request and in the
        // look-detail call.
        wrongnote_id = intent.getIntExtra("wrongnote_id", -1);
        titleId = intent.getStringExtra("titleId");
        mTitleTextView.setText("错题详情");
    }

    private void initData() {
        fileUtil = new FileUtil(this);
        skipToActivityUtil = new SkipToActivityUtil(this);
        mRecycleViewData = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WrongTopicDetailRecycleViewAdapter(mRecycleViewData, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and again on each return from another screen, so
        // the note is reloaded every time the page becomes visible.
        getDetailData();
    }

    private void setData() {
        mRecycleView.setAdapter(mAdapter);

    }



    /*
        获取题目详情页面的接口
     */
    private void getDetailData() {
        // Clearing before the request keeps repeated resumes from stacking old and new entries;
        // the list stays empty until a response arrives, and stays empty if the request fails.
        mRecycleViewData.clear();
        mAdapter.notifyDataSetChanged();
        RxHttp.get(NetWorkModle.WRONG_TOPIC_DETAIL_PATH)
                .add("wrongnote_id", wrongnote_id)
                .asResponse(WrongTopicDetailBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // paper_name is set only here, so a look-detail click before the first
                    // response passes null.
                    paper_name = response.getPaper_name();
                    mPagerId = response.getPaper_id();
                    can_do = response.isCan_do();
                    mWrongTitleTextView.setText(response.getTitle());
                    mWrongSubTitleTextView.setText("错题路径：" + response.getCome_from() + " > " + response.getPaper_name());
                    mScoreTextView.setText(response.getTotal() + "分");
                    // The star mark is total divided by full, times 100, then turned into a float
                    // through its string form for setStarMark.
                    double star = response.getTotal() / response.getFull() * 100.0;
                    mStartRatingBar.setStarMark(Float.parseFloat("" + star));
                    List<WrongTopicDetailBean.HistoryBean> list = response.getHistory();
                    if (list != null){
                        // Example: the first load returns 3 entries, so listSize becomes 3; a
                        // later resume returning 4 sets isRefresh true, and one returning 3 sets
                        // it back to false, because listSize is never updated after the first
                        // load.
                        if (list.size() > 0){
                            mNoDataTextView.setVisibility(View.GONE);
                            mRecycleView.setVisibility(View.VISIBLE);
                            if (isFirstInit){//用于记录进入页面还没有操作的之前刷新页面的数据
                                listSize = list.size();
                                isFirstInit = false;
                            }else {
                                if (list.size() == listSize){//如果和之前的数据大小相等，说明没有触发开始答题或者其他操作，故而不用刷新
                                    isRefresh = false;
                                }else {//如果数据不相等，则刷新
                                    isRefresh = true;
                                }
                            }
                        }else {//如果list是不为空，size为0，显示空页面，要把布局还原
                            mRecycleView.setVisibility(View.GONE);
                            mNoDataTextView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        mRecycleView.setVisibility(View.GONE);
                        mNoDataTextView.setVisibility(View.VISIBLE);
                    }
                    // addAll runs only for a non-null list; the adapter is notified in every case
                    // so the cleared list is redrawn.
                    if (list != null) {
                        mRecycleViewData.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();

                }, new WrongTopicDetailActivityDetailErrorHandler(this));
    }

    /**
     * Shows the request error text as a short toast; package-private access lets a handler class
     * in this package call it.
     */
    void onGetDetailDataError(ErrorInfo errorInfo) {
        Toast.makeText(this, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.mBackLayout, R.id.mLookDetailTextView})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick have listeners, so no other view reaches this
        // switch.
        switch (view.getId()) {
            case R.id.mBackLayout:
                finishPage();
                break;
            case R.id.mLookDetailTextView:
                // Hands -1, the loaded paper name, false and the note id to SkipToActivityUtil's
                // skipToLookDifferentTypeAnswerActivity.
                skipToActivityUtil.skipToLookDifferentTypeAnswerActivity(-1, paper_name, false, wrongnote_id);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and click listeners; the binding throws if it is unbound a
        // second time.
        unbinder.unbind();
    }
    /*
        回到上一页，把标记传到上一页
     */
    private void finishPage() {
        Intent intent = new Intent();
        // isRefresh tells the caller whether the history size changed since this screen's first
        // load; it stays false if no later load differed.
        intent.putExtra("isRefresh", isRefresh);
        // The result code is RESULT_CODE, 2, not Activity.RESULT_OK, so the caller must check for
        // 2 to read the flag.
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routing the system back key through finishPage makes it return the same result as the
        // back layout; super.onBackPressed is not called.
        finishPage();
    }

    private void setListener() {}
}
