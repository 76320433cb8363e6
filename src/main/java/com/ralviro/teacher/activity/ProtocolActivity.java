/*
 * Shows a web page under a title bar, with the title and the address taken from the starting
 * Intent's "tittle" and "url" extras. onCreate first binds the views and styles the status bar,
 * then reads the extras and loads the page, and finally makes the back area finish the activity.
 * That order matters because initData writes to views that only exist after initView binds them.
 * Links followed inside the page load in the same WebView. The binding made in initView is
 * released in onDestroy.
 */
package com.ralviro.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.ralviro.teacher.R;

public class ProtocolActivity extends AppCompatActivity {

    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.xieyi_webview)
    WebView xieyiWebview;


    private Unbinder unbinder;
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        initView();
        initData();
        setData();
        setListener();
    }

    private void initView() {
        // Must run before any @BindView field is used; initData and setListener both depend on it.
        unbinder = ButterKnife.bind(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .titleBarMarginTop(mTitleBarTotalLayout)
                .init();
    }

    private void initData() {
        Intent intent = getIntent();
        // The key is spelled "tittle", and ShowPermissionActivity puts the title under that same
        // spelling, so the two must change together; a missing extra gives null, which the
        // TextView shows as empty.
        String titleStr = intent.getStringExtra("tittle");
        url = intent.getStringExtra("url");
        mTitleTextView.setText(titleStr);

        initWebView();
    }

    private void setData() {
    }

    private void setListener() {
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields, so no view field may be used after this point.
        unbinder.unbind();
    }

    private void initWebView() {
        xieyiWebview.loadUrl(url);     //加载的Url
        xieyiWebview.setWebViewClient(new WebViewClient() {
            @Override
            //加载的Url如果需要跳转，则在本应用加载
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSettings = xieyiWebview.getSettings();
        //禁用javascript脚本
        webSettings.setJavaScriptEnabled(false);
        // A cached copy is served whenever one exists, even a stale one, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持js调用window\.open方法
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //文字大小
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        //缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //禁止访问file目录的文件
        webSettings.setAllowFileAccess(false);
        // Pinch gestures belong to the built-in zoom controls, so these stay on (their buttons are
        // hidden above) for setSupportZoom to take effect.
        webSettings.setBuiltInZoomControls(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // The progress callback is empty, so no loading progress is shown.
        xieyiWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }
}
