/*
 * Shows one homework's per-student results as a table and, on a second tab, an H5 details page for
 * the same homework. Student rows come from getStudentMessage and go through updateClassUI into
 * TopTabAdpater (column titles) and ContentAdapter (rows). The header and row horizontal scroll
 * views are kept in step with each other. The teacher can pick students to send back for a redo,
 * copy the unfinished list to the clipboard, share a link, or nudge the class. The fields cat,
 * mapList, mKeyValue and isShowSelection are shared state, and onCreate's order matters: extras
 * are read first, adapters are built before data arrives, and the web URL is built from the
 * extras.
 */
package com.ralviro.teacher.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.example.havscrollview.CustomHorizontalScrollView;
import com.example.havscrollview.MyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.mob.MobSDK;
import com.rxjava.rxlife.RxLife;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.MyApplication;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.web.H5Activity;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.rxhttp.entity.Response;
import com.ralviro.teacher.bean.FinishHomeWorkDetail;
import com.ralviro.teacher.bean.seework_title.Data;
import com.ralviro.teacher.bean.seework_title.SeeWorkTitleBean;
import com.ralviro.teacher.dialog.AttentionDialog;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.LogUtil;
import com.ralviro.teacher.util.LogUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.ToastUtil;
import com.ralviro.teacher.view.scrollview.adapter.ContentAdapter;
import com.ralviro.teacher.view.scrollview.adapter.TopTabAdpater;
import com.ralviro.teacher.view.scrollview.entity.RightRecyclerEntity;
import com.ralviro.teacher.view.scrollview.entity.TittleEntity;
import com.ralviro.teacher.view.scrollview.listener.OnScrollItemClickListener;
import com.ralviro.teacher.view.scrollview.util.DataMakeUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 学生成就
 */
public class StudentScoreActivity extends BaseActivity implements ContentAdapter.OnContentScrollListener {


    /**
     * 作业分类，8、9、11 使用另一套接口和数据结构
     */
    private int cat;
    /**
     * Taken from the "copytext" extra and used as the share title; getCopyText reads the same
     * extra again on its own.
     */
    private String homeWorkName;
    /**
     * Class text from the intent, used only in the share message.
     */
    private String classes;
    /**
     * Defaults to 0 when the extra is missing; every request URL and the web URL append it.
     */
    private int homeworkId;
    @BindView(R.id.return_back)
    TextView returnBack;
    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.rv_tittle_recycler)
    MyRecyclerView rvTittleRecycler;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.hor_tittle_scrollview)
    CustomHorizontalScrollView horTittleScrollview;
    @BindView(R.id.list_layout)
    RecyclerView listLayout;
    @BindView(R.id.select_all)
    ImageView selectAll;
    @BindView(R.id.bottom_selection)
    RelativeLayout bottomSelection;
    @BindView(R.id.tab_layout_view)
    TabLayout tabLayoutView;

    @BindView(R.id.web_view_score)
    WebView webViewScore;


    /**
     * Holds the student rows, the selection state and the cached row view holders that the
     * scroll-sync code moves.
     */
    private ContentAdapter contentAdapter;
    private TopTabAdpater topTabAdpater;
    /**
     * True while the return-back selection mode is on; showViewMode also checks it to decide
     * whether the bottom bar comes back on tab 0.
     */
    private boolean isShowSelection;
    @BindView(R.id.select_head)
    ImageView selectHead;
    @BindView(R.id.row)
    TextView mRowTextView;
    @BindView(R.id.tv_left_username)
    TextView tvLeftUsername;
    private Context mContext;
    /**
     * Rows from the last successful load; null until the first response, which is why
     * copyStudentList checks it before use.
     */
    private List<Map<String, Object>> mapList;

    //这玩艺用于数据排序，外面布局无用
    private List<String> mKeyValue = new ArrayList<>();
    /**
     * Reused by getCopyText, which resets its length before each build, so repeated copies never
     * pile up text.
     */
    private StringBuilder stringBuilder;
    /**
     * Written on every progress tick of the web page; it is not read anywhere in this class.
     */
    private boolean isHome;
    /**
     * Empty until initDetailsH5 builds it; it is loaded only when the second tab is selected.
     */
    String webUrl = "";
    @BindView(R.id.share_textView)
    TextView shareTextView;

    /**
     * Order matters: initView reads the extras that initDetailsH5 uses for the URL, and
     * initAdapter must create both adapters before initData's response reaches updateClassUI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score);
        ButterKnife.bind(this);
        mContext = this;
        // Registers this screen with the app's activity stack manager.
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
        initView();
        initAdapter();
        initData();
        initDetailsH5();
    }

    /**
     * The header summary is fetched again every time the screen resumes, so it stays current after
     * returning from other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTitleInfo();
    }

    /**
     * Configures the X5 WebView and builds webUrl, but loads nothing; the page is loaded only in
     * showViewMode when tab 1 is chosen.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initDetailsH5() {
        WebSettings webSettings = webViewScore.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        IX5WebViewExtension webViewExtension = webViewScore.getX5WebViewExtension();
        if (webViewExtension != null) {
            webViewExtension.setScrollBarFadingEnabled(false);
        }
        webViewScore.setHorizontalScrollBarEnabled(false);//水平不显示
        webViewScore.setVerticalScrollBarEnabled(false); //垂直不显示
        webViewScore.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webViewScore.setLongClickable(false);
        // Keeps every navigation inside this view: the client loads the new URL itself and returns
        // true, so no external browser opens.
        webViewScore.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // On an SSL error the load is cancelled instead of proceeding.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webViewScore.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(webView, url, message, jsResult);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            // Recomputes isHome from the current URL, e.g. ".../home" gives true, while
            // ".../tch/homework/details/5" gives false because it contains "homework".
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                String url = webView.getUrl();
                //首页
                if (!TextUtils.isEmpty(url) && !url.contains("homework") && url.contains("home")) {
                    isHome = true;
                } else {
                    isHome = false;
                }
            }
        });
        // Built once from the intent's cat. Cat 8, 9 and 11 use the otherDetails path, e.g.
        // homeworkId 42 gives ".../tch/homework/otherDetails/42?phone=android&token=...". A later
        // cat from the server does not rebuild it.
        if (cat == 8 || cat == 9 || cat == 11) {
            webUrl = AppConfig.getH5BaseUrl() + "tch/homework/otherDetails/" + homeworkId + "?phone=android&token=" + SharedPrefenceUtils.getAuthorization(this);
        } else {
            webUrl = AppConfig.getH5BaseUrl() + "tch/homework/details/" + homeworkId + "?phone=android&token=" + SharedPrefenceUtils.getAuthorization(this);
        }
        //去除丑陋的滚动条
        webViewScore.setHorizontalScrollbarOverlay(false);
        webViewScore.setVerticalScrollbarOverlay(true);
    }


    /**
     * Reads the launch extras; cat defaults to -1, which matches none of the special categories,
     * so the default endpoints are used until the server reports the real category.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        cat = getIntent().getIntExtra("cat", -1);
        homeWorkName = getIntent().getStringExtra("copytext");
        classes = getIntent().getStringExtra("classes");
        homeworkId = getIntent().getIntExtra("homeworkId", 0);
        stringBuilder = new StringBuilder();
        Log.d("xt:::----", "获取到的cat == " + cat);
        Log.d("xt:::----", "获取到的homeWorkName == " + homeWorkName);
        Log.d("xt:::----", "获取到的classes == " + classes);
        Log.d("xt:::----", "获取到的homeworkId == " + homeworkId);
        activityTittle.setText(R.string.str_student_score);
        returnBack.setVisibility(View.VISIBLE);
        // The tabs are added unselected and the listener is registered before tab 0 is selected
        // explicitly, so that selection fires onTabSelected and runs showViewMode(0) once at
        // startup.
        tabLayoutView.addTab(tabLayoutView.newTab().setText("完成情况"), false);
        tabLayoutView.addTab(tabLayoutView.newTab().setText("数据分析"), false);

        tabLayoutView.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tabLayoutView.getSelectedTabPosition();
                //这里是选中tab后的适配逻辑
                showViewMode(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayout.Tab tab = tabLayoutView.getTabAt(0); // 选中第一个tab
        if (tab != null) {
            tab.select();
        }

      // ButterKnife has already bound mCallHomework in onCreate before initView runs, so the view
      // is non-null here.
      mCallHomework.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              noticeHomework(homeworkId);
          }
      });
    }

    /**
     * Posts {"homework_id": id} as JSON. RxLife.asOnMain delivers the result on the main thread
     * tied to this activity's lifecycle. A success toast appears only for
     * AppConstant.SUCCESS_CODE; other codes show nothing, and thrown errors go to
     * StudentScoreActivityNoticeErrorHandler.
     */
    void noticeHomework(int homework_id) {

        RxHttp.postJson(NetWorkModle.NOTICE_HOMEWORK)
                .add("homework_id",homework_id)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(baseResponse -> {
                    LogUtil.d("homework","baseResponse----" + baseResponse);
                    if (baseResponse.getCode() == AppConstant.SUCCESS_CODE){
                        Toast.makeText(StudentScoreActivity.this, "催交成功！", Toast.LENGTH_SHORT).show();
                    }
                }, new StudentScoreActivityNoticeErrorHandler(this));
    }

    /**
     * Shows a generic failure toast; the ErrorInfo's details are not read.
     */
    void onNoticeHomeworkError(ErrorInfo errorInfo) {
        Toast.makeText(StudentScoreActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Index 0 shows the table and the return-back button, and brings back the bottom bar only if
     * selection mode is on. Any other index hides the table and bottom bar and loads webUrl, so
     * the page reloads each time that tab is selected.
     */
    private void showViewMode(int current) {
        if (current == 0) {
            webViewScore.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            returnBack.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.VISIBLE);
            if (isShowSelection)
                bottomSelection.setVisibility(View.VISIBLE);

            webViewScore.loadUrl("");

        } else {
            returnBack.setVisibility(View.GONE);
            webViewScore.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
            bottomSelection.setVisibility(View.GONE);
            webViewScore.requestFocus();
            webViewScore.setFocusableInTouchMode(true);
            webViewScore.loadUrl(webUrl);
        }
    }

    /**
     * Returns screen height minus the tab layout's on-screen top, e.g. 1920 - 300 = 1620 pixels
     * below the tabs' top edge.
     */
    private int getAvailableHeight() {
        int mScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        tabLayoutView.getLocationOnScreen(location);
        int tabLayoutY = location[1];
        return mScreenHeight - tabLayoutY;
    }

    /**
     * The loading dialog opened here is closed in both the failure and the success callback of
     * getStudentMessage.
     */
    private void initData() {
        showLoadingDialog();
        //获取班级学生信息
        getStudentMessage();
    }

    /**
     * 获取班级下的所有学生
     */
    private void getStudentMessage() {
        // On the first load cat comes from the intent; after a return-back reload it is the value
        // updateClassUI took from the server.
        String requestURL;
        if (cat == 8 || cat == 9 || cat == 11) {
            requestURL = NetWorkModle.SOUND_MARK_AND_SENETENCE_LIST + homeworkId;
        } else {
            requestURL = NetWorkModle.SCORE_LIST + homeworkId;
        }

        // On failure the return-back button is hidden, so selection mode cannot be entered without
        // rows to select.
        NetClient.getNetClient().getDataByGet(mContext, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int errorCode) {
                closeLoadingDialog();
                returnBack.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String json) {
                Log.i("djjdj", json);
                closeLoadingDialog();
                updateClassUI(json);
            }
        }, requestURL, authorization);
    }

    /**
     * Acts only when code is 200; String.valueOf makes a numeric 200 and a string "200" compare
     * the same. The server's cat replaces the intent's value. For cat 8, 9 and 11 the rows are
     * under data.data with no sort list, otherwise under details plus sort_list.
     */
    @SuppressLint("SetTextI18n")
    @SuppressWarnings("unchecked")
    private void updateClassUI(String json) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(json);
        String code = String.valueOf(map.get("code"));
        if (code.equals("200")) {
            Map<String, Object> myMap = (Map<String, Object>) map.get("data");
            //以服务端返回的分类为准
            cat = Integer.parseInt(String.valueOf(myMap.get("cat")));
            List<Map<String, Object>> details = null;
            List<Map<String, Object>> sort_lists = null;
            if (cat == 8 || cat == 9 || cat == 11) {
                details = (List<Map<String, Object>>) myMap.get("data");
            } else {
                details = (List<Map<String, Object>>) myMap.get("details");
                sort_lists = (List<Map<String, Object>>) myMap.get("sort_list");
            }
            mapList = new ArrayList<>();
            // getTittles must run before setData and getRightRecyclerEntityData because it refills
            // mKeyValue, the per-question key order both of them use. With a null sort list
            // mKeyValue keeps its previous contents.
            topTabAdpater.setDatas(getTittles(sort_lists));
            //设置内容数据
            if (details != null && details.size() > 0) {
                mapList.addAll(details);
                // The number of rows whose status is not NOT_STARTED, which the adapter uses as
                // the selectable maximum.
                int selectionNumber = getMaxSelectionNumber(details);
                contentAdapter.setMaxSelectionNumber(selectionNumber);
                contentAdapter.setData(details, mKeyValue, cat, getRightRecyclerEntityData(details));
                //设置用户名显示
                tvLeftUsername.setVisibility(View.VISIBLE);
            } else {
                // With no rows the return-back button is hidden, since there is nothing to send
                // back.
                returnBack.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds one entity per row in row order, with scrolling cells from DataMakeUtils keyed by
     * mKeyValue and cat. A missing name becomes the text "null" through String.valueOf.
     */
    private List<RightRecyclerEntity> getRightRecyclerEntityData(List<Map<String, Object>> data) {
        List<RightRecyclerEntity> rightRecyclerEntities = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> objectMap = data.get(i);
            //学生姓名
            String name = String.valueOf(objectMap.get("name"));
            RightRecyclerEntity rightRecyclerEntity = new RightRecyclerEntity(name, DataMakeUtils.getRightScrolllData(objectMap, mKeyValue, cat));
            rightRecyclerEntities.add(rightRecyclerEntity);
        }
        return rightRecyclerEntities;
    }

    /**
     * Fixed columns wrap the per-question columns. For example, cat 2 with two sort entries gives
     * 学号, 得分, 得分率, 状态, Q1, Q2, 开始时间, 结束时间, 做题时间 (9 columns). Cat 8 has no score column and no sort
     * list, giving 6 columns.
     */
    private List<TittleEntity> getTittles(List<Map<String, Object>> data) {
        List<TittleEntity> tittleEntities = new ArrayList<>();
        tittleEntities.add(new TittleEntity("学号", ""));
        //跟随分类改变
        if (cat == 2 || cat == 3 || cat == 4 || cat == 6 || cat == 10) {
            tittleEntities.add(new TittleEntity("得分", ""));
        }
        tittleEntities.add(new TittleEntity("得分率", ""));
        if (cat == 8 || cat == 9 || cat == 11) {
            tittleEntities.add(new TittleEntity("状态", ""));
        } else {
            tittleEntities.add(new TittleEntity("状态", "得分率"));
        }
        if (data != null) {
            // Cleared and refilled in the same order as the title columns, so key i lines up with
            // question column i.
            mKeyValue.clear();
            for (int i = 0; i < data.size(); i++) {
                Map<String, Object> objectMap = data.get(i);
                String key_value = String.valueOf(objectMap.get("sort"));
                mKeyValue.add(key_value);
                String allTittle = String.valueOf(objectMap.get("name"));
                // A missing percentage shows as "null%" through string concatenation.
                String percent = objectMap.get("question_percentage") + "%";
                tittleEntities.add(new TittleEntity(allTittle, percent));
            }
        }
        tittleEntities.add(new TittleEntity("开始时间", ""));
        tittleEntities.add(new TittleEntity("结束时间", ""));
        tittleEntities.add(new TittleEntity("做题时间", ""));
        return tittleEntities;
    }

    /**
     * Counts rows that are not marked 未开始, e.g. statuses [已完成, 未开始, 进行中] give 2. A row with no
     * status also counts, because NOT_STARTED.equals(null) is false.
     */
    private int getMaxSelectionNumber(List<Map<String, Object>> mapList) {
        //如果为空，直接返回0
        if (mapList == null) {
            return 0;
        } else {
            int number = 0;
            for (int i = 0; i < mapList.size(); i++) {
                String notStart = (String) mapList.get(i).get(cat == 8 || cat == 9 || cat == 11 ? "status_name" : "homework_status");
                if (!NOT_STARTED.equals(notStart)) {
                    number++;
                }
            }
            return number;
        }
    }

    private static final String NOT_STARTED = "未开始";

    /**
     * The header recycler scrolls horizontally. Horizontal position is kept in step three ways: a
     * row scroll calls onScroll, which moves the header; a header scroll moves every cached row; a
     * vertical scroll reapplies the adapter's offset to rows that have come into view.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTittleRecycler.setLayoutManager(linearLayoutManager);
        topTabAdpater = new TopTabAdpater(this);
        rvTittleRecycler.setAdapter(topTabAdpater);


        contentAdapter = new ContentAdapter(mContext);
        contentAdapter.setOnContentScrollListener(this);

        listLayout.setLayoutManager(new LinearLayoutManager(this));
        listLayout.setHasFixedSize(true);

        // A row click opens H5Activity on that row's URL with a visible title bar.
        contentAdapter.setOnScrollItemClickListener(new OnScrollItemClickListener() {
            @Override
            public void onItemClick(String url) {
                Intent intent = new Intent(StudentScoreActivity.this, H5Activity.class);
                Log.i("dfkajkeiie", "url===" + url);
                intent.putExtra("url", url);
                intent.putExtra("tittle", "查看成绩");
                intent.putExtra("ishowTittle", true); //是否显示头布局
                startActivity(intent);
            }

            @Override
            public void onSelectError() {
                //未开始做作业
                ToastUtil.showToast("学生未开始做作业，无法退回！");

            }

            // When count equals the number of selected ids, the select-all icon turns checked,
            // otherwise unchecked. The drawable id is stored as the tag so onClickSelectAll can
            // read the current state back.
            @Override
            public void onSelect(int count, List<Integer> id) {
                //全部选中时同步全选按钮状态
                if (count == id.size()) {
                    selectAll.setTag(R.drawable.icon_agree);
                    selectAll.setImageResource(R.drawable.icon_agree);
                } else {
                    selectAll.setTag(R.drawable.icon_unagree);
                    selectAll.setImageResource(R.drawable.icon_unagree);
                }
                LogUtils.error("选中id", id.toString());
            }
        });
        listLayout.setAdapter(contentAdapter);
        // Rows recycled during vertical scrolling may carry an old horizontal position, so each
        // cached holder is moved back to the adapter's stored offset.
        listLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("recycler监听滑动", "------hao-------" + contentAdapter.getOffestX());
                List<ContentAdapter.ItemViewHolder> viewHolders = contentAdapter.getViewHolderCacheList();
                if (null == viewHolders)
                    return;
                Log.d("recycler监听滑动", contentAdapter.getOffestX() + "");
                int count = viewHolders.size();
                for (int i = 0; i < count; i++) {
                    ContentAdapter.ItemViewHolder myViewHolder = viewHolders.get(i);
                    myViewHolder.horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                }
            }
        });
        // Dragging the header moves every cached row to the same scrollX, so columns stay aligned
        // under their titles.
        horTittleScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                List<ContentAdapter.ItemViewHolder> viewHolders = contentAdapter.getViewHolderCacheList();
                if (null == viewHolders)
                    return;
                int count = viewHolders.size();
                for (int i = 0; i < count; i++) {
                    ContentAdapter.ItemViewHolder myViewHolder = viewHolders.get(i);
                    myViewHolder.horItemScrollview.scrollTo(scrollX, 0);
                }
            }
        });
    }

    /**
     * The back button reports RESULT_OK to the caller, the same as the hardware back key in
     * onKeyDown.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back_layout, R.id.copy_un_complete_text, R.id.sure_view, R.id.select_all_layout, R.id.return_back, R.id.mInfoLayout,R.id.share_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.copy_un_complete_text://未完成名单
                copyStudentList();
                break;
            case R.id.sure_view://确定退回
                // Sending back requires at least one selected score id; doReturnBack runs only
                // when the teacher confirms the dialog.
                List<Integer> studentScoreIds = contentAdapter.getSelectStudentScoreIds();
                if (studentScoreIds != null && studentScoreIds.size() > 0) {
                    //展示dialog
                    ManageDialog dialog = new ManageDialog(mContext, "确定要这些学生重新做题吗");
                    dialog.setOnItemClickListener(this::doReturnBack);
                    dialog.show();
                    dialog.setTittle("提示");
                } else {
                    ToastUtil.showToast(this, "请选择要退回重做的学生");
                }
                break;
            case R.id.select_all_layout://全选
                onClickSelectAll();
                break;
            case R.id.return_back://退回
                onClickReturnBack();
                break;
            case R.id.mInfoLayout:
                Intent intent = new Intent(this, LookHomeWorkDetailActivity.class);
                intent.putExtra("homeworkId", homeworkId);
                startActivity(intent);
                break;
            case R.id.share_textView://分享
                shareToWeChat();
                break;
        }
    }

    /**
     * Unregistering here pairs with the EventBus registration in initView, and the WebView is
     * destroyed with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑广播接收器
        EventBus.getDefault().unregister(this);
        webViewScore.destroy();
    }

    /**
     * Another screen can close this one by posting FinishHomeWorkDetail with isFinish set; it is
     * handled on the main thread and ignored if this screen is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void finishSelf(FinishHomeWorkDetail finishHomeWorkDetail) {
        if (!isFinishing() && finishHomeWorkDetail.isFinish) {
            finish();
        }
    }

    /**
     * The share link is built from realYuMing, homeworkId and cat, which by then is the server's
     * value if a load has succeeded.
     */
    private void shareToWeChat() {
        OnekeyShare oks = new OnekeyShare();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(homeWorkName + "作业完成情况");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("点击查看" + classes + "的作业完成情况");
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo));
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(MyApplication.getInstance().realYuMing + "/teacher/#/share/studentscore?id="+ homeworkId + "&cat=" + cat);
        // 启动分享GUI
        oks.show(MobSDK.getContext());
    }

    //复制未完成学生的姓名
    private void copyStudentList() {
        // Nothing is copied before the first successful load or when there are no rows.
        if (mapList == null || mapList.size() <= 0) {
            return;
        }
        int length = 0;
        // Counts every row not marked 已完成, so in-progress students count as unfinished as well as
        // those not started. This is a wider set than getMaxSelectionNumber's count.
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> stringObjectMap = mapList.get(i);
            String name;
            if (cat == 8 || cat == 9 || cat == 11) {
                name = (String) stringObjectMap.get("status_name");
            } else {
                name = (String) stringObjectMap.get("homework_status");
            }
            if (!"已完成".equals(name)) {
                length++;
            }
        }
        String text = getCopyText(length);
        ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData label = ClipData.newPlainText("Label", text);
        if (systemService != null) {
            systemService.setPrimaryClip(label);
        }
        AttentionDialog.createCopyDialog(mContext, text).show();
    }

    /**
     * Builds a title line, the copytext extra followed directly by the count and " 人", then
     * "未完成名单: " and each unfinished name followed by a comma. For example, with number 2 and names
     * A and B the list ends in "A,B,". trim removes only whitespace, so the final comma stays.
     */
    private String getCopyText(int number) {
        stringBuilder.setLength(0);
        String copyText = getIntent().getStringExtra("copytext");
        Log.d("xt::---", "copytext = " + copyText);
        stringBuilder.append("优题网作业完成情况").append("\r\n").append(copyText).append(number)
                .append(" 人").append("\r\n").append("未完成名单: ");
        for (int i = 0; i < mapList.size(); i++) {
            Map<String, Object> stringObjectMap = mapList.get(i);
            String name;
            String status;
            if (cat == 8 || cat == 9 || cat == 11) {
                status = (String) stringObjectMap.get("status_name");
            } else {
                status = (String) stringObjectMap.get("homework_status");
            }
            if (!"已完成".equals(status)) {
                name = (String) stringObjectMap.get("name");
                stringBuilder.append(name).append(",");
            }
        }
        Log.d("xt::---", "名单===" + stringBuilder.toString().trim());
        return stringBuilder.toString().trim();
    }

    /**
     * 请求执行退回操作
     */
    private void doReturnBack() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("score_id_list", contentAdapter.getSelectStudentScoreIds());
        NetClient.getNetClient().getData(JSON.toJSONString(map), mContext, new NetClient.MyCallBack() {
            @Override
            public void onFailure(int errorCode) {
                closeLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                closeLoadingDialog();
                updateReturnBackUi(json);
            }
        }, NetWorkModle.SCORE_RETURN_BACK, authorization);
    }

    /**
     * On 200 it calls onClickReturnBack to leave selection mode (it was on, since the confirm
     * button sits in the bottom bar) and reloads the table through initData. Otherwise the
     * server's errors field is shown.
     */
    @SuppressWarnings("unchecked")
    private void updateReturnBackUi(String json) {
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(json);
        String code = String.valueOf(map.get("code"));
        if (code.equals("200")) {
            onClickReturnBack();
            //重新请求刷新页面
            initData();
        } else {
            ToastUtil.showToast(String.valueOf(map.get("errors")));
        }
    }

    /**
     * Skipped while the activity is finishing; closeLoadingDialog uses the same guard.
     */
    private void showLoadingDialog() {
        if (!isFinishing() && mContext != null) {
            LoaddingDialog.createLoadingDialog(mContext, "正在加载");
        }
    }

    private void closeLoadingDialog() {
        if (!isFinishing() && mContext != null) {
            LoaddingDialog.closeDialog();
        }
    }

    /**
     * 全选，选中，反选接口
     */
    private void onClickSelectAll() {
        Object tag = selectAll.getTag();
        if (tag != null) {
            //之前是选中，点击变为反选
            int v = (int) tag;
            if (v == R.drawable.icon_agree) {
                //反选
                selectAll.setTag(R.drawable.icon_unagree);
                selectAll.setImageResource(R.drawable.icon_unagree);
                contentAdapter.setSelectAll(false);
            } else {
                selectAll.setTag(R.drawable.icon_agree);
                selectAll.setImageResource(R.drawable.icon_agree);
                contentAdapter.setSelectAll(true);
            }
        } else {
            selectAll.setTag(R.drawable.icon_agree);
            selectAll.setImageResource(R.drawable.icon_agree);
            contentAdapter.setSelectAll(true);
        }
        LogUtils.error("选中id", contentAdapter.getSelectStudentScoreIds().toString());
    }

    /**
     * 取消或者退回请求操作
     */
    private void onClickReturnBack() {
        isShowSelection = !isShowSelection;
        String returnBackTvs = getResources().getString(isShowSelection ? R.string.str_cancel : R.string.str_return_back);
        returnBack.setText(returnBackTvs);
        contentAdapter.setShowSelection(isShowSelection);
        bottomSelection.setVisibility(isShowSelection ? View.VISIBLE : View.INVISIBLE);
        selectHead.setVisibility(isShowSelection ? View.VISIBLE : View.GONE);

        //展示的情况下，未选中
        if (isShowSelection) {
            selectAll.setTag(R.drawable.icon_unagree);
            selectAll.setImageResource(R.drawable.icon_unagree);
        }
    }

    /**
     * The back key also reports RESULT_OK before the default handling finishes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callback from ContentAdapter when a row scrolls horizontally; it moves the header to the
     * same x so the column titles stay aligned.
     */
    @Override
    public void onScroll(int scrollX) {

        if (horTittleScrollview != null)
            horTittleScrollview.scrollTo(scrollX, 0);
    }
    /**
     * Header summary views, filled by getTitleInfo on each resume.
     */
    @BindView(R.id.mHomeworkName)
    TextView mHomeworkName;
    @BindView(R.id.mClassNameTextView)
    TextView mClassNameTextView;
    @BindView(R.id.mStatusTextView)
    TextView mStatusTextView;
    @BindView(R.id.mMoudleTextView)
    TextView mMoudleTextView;

    @BindView(R.id.mTimeTextView)
    TextView mTimeTextView;
    @BindView(R.id.mRepeatTrainTextView)
    TextView mRepeatTrainTextView;
    @BindView(R.id.mHandleSumbit)
    TextView mHandleSumbit;
    @BindView(R.id.mEndTimeTextView)
    TextView mEndTimeTextView;
    @BindView(R.id.mScoreRateTextView)
    TextView mScoreRateTextView;
    @BindView(R.id.mCompletionRateTextView)
    TextView mCompletionRateTextView;

    @BindView(R.id.mAverageCompletionTimeTextView)
    TextView mAverageCompletionTimeTextView;
    /**
     * Tapping it sends the nudge request through noticeHomework.
     */
    @BindView(R.id.call_homework)
    TextView mCallHomework;
    @BindView(R.id.mInfoLayout)
    LinearLayout mInfoLayout;

    /**
     * Parses the whole response with fastjson into SeeWorkTitleBean and fills the header only when
     * code equals AppConstant.SUCCESS_CODE; otherwise it toasts the server's errors text. Thrown
     * errors go to StudentScoreActivityTitleErrorHandler.
     */
    private void getTitleInfo(){
        RxHttp.get(NetWorkModle.SEE_HOMEWORK_TITLE_INFO + homeworkId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    Log.d("xt::", "-----" + response);
                   SeeWorkTitleBean titleBean = JSON.parseObject(response, SeeWorkTitleBean.class);
                    Data data = titleBean.data;
                    if (titleBean.code == AppConstant.SUCCESS_CODE) {
                        mHomeworkName.setText(data.paper_name);
                        mClassNameTextView.setText(data.class_name);
                        mStatusTextView.setText(data.status);
                        mMoudleTextView.setText(data.cat);
                        mTimeTextView.setText("预计" + data.seconds + "分钟");
                        mRepeatTrainTextView.setText(data.completion);
                        mHandleSumbit.setText(data.make_up);
                        mEndTimeTextView.setText("截止时间：" + data.end_time);
                        mScoreRateTextView.setText("得分率:" + data.percentage_total + "%");
                        mCompletionRateTextView.setText("完成率:" + data.percentage_done + "%");
                        mAverageCompletionTimeTextView.setText("平均完成时间:" + data.seconds_avg);

                    }else{
                        Toast.makeText(StudentScoreActivity.this, titleBean.errors, Toast.LENGTH_SHORT).show();
                    }
                }, new StudentScoreActivityTitleErrorHandler(this));

    }

    /**
     * Shows the request error's message as a toast.
     */
    void onGetTitleInfoError(ErrorInfo errorInfo) {
        Toast.makeText(StudentScoreActivity.this, errorInfo.getErrorMsg(), Toast.LENGTH_SHORT).show();
    }


}
