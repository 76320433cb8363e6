/*
 * Shows one page in a platform WebView under a title, with both the title and the address taken
 * from the launching Intent's "tittle" and "url" extras. onCreate binds the views and registers
 * the activity with MyActivityManager. It then reads the extras and finally loads and configures
 * the WebView. Links tapped inside the page load in this same WebView, and tapping the back layout
 * finishes the activity.
 */
package com.ralviro.teacher.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralviro.teacher.R;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.manager.MyActivityManager;

public class XieYiActivity extends BaseActivity {

    @BindView(R.id.xieyi_webview)
    WebView xieyiWebview;
    private String url;

    @BindView(R.id.activity_tittle)
    TextView activityTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
        ButterKnife.bind(this);

        MyActivityManager.getScreenManagerInstance().pushActivity(this);

        // Must run after ButterKnife.bind because it writes to activityTittle, and before initData
        // because initData reads url.
        getIntentMessage();
        initData();
    }

    private void getIntentMessage() {
        Intent intent = getIntent();
        String tittle = intent.getStringExtra("tittle");
        // Stored in a field because initData, not this method, passes it to the WebView.
        url = intent.getStringExtra("url");
        activityTittle.setText(tittle);
    }

    private void initData() {
        // The load is started before the client and settings below are set; all of this runs
        // within the same onCreate call.
        xieyiWebview.loadUrl(url);
        xieyiWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView.
                webView.loadUrl(url);
                return true;
            }

        });
       WebSettings webSettings = xieyiWebview.getSettings();
       webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
       webSettings.setUseWideViewPort(true);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(false);
        // A cached copy is used whenever one exists, even an expired one, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Progress updates arrive here but are ignored.
        xieyiWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            }
        });
    }


    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }
}
