/*
 * Loads the page given by the url extra into an X5 WebView with JavaScript and DOM storage
 * enabled. Every link the page follows stays inside the same view.
 */
package com.ralviro.teacher.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralviro.teacher.R;
import com.ralviro.teacher.base.BaseActivity;

/**
 * Shows an H5 page of the app (the "url" extra) in the X5 WebView; the "tittle" extra is the
 * heading, and the title bar is shown only when "ishowTittle" is true.
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.lit_bar)
    TextView litBar;
    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.tittle_layout)
    RelativeLayout tittleLayout;
    @BindView(R.id.webview)
    WebView webview;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        // The extra key is spelled tittle, and a missing extra leaves the heading empty.
        activityTittle.setText(intent.getStringExtra("tittle"));
        //是否显示头布局
        tittleLayout.setVisibility(intent.getBooleanExtra("ishowTittle", false) ? View.VISIBLE : View.GONE);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView rather
                // than passing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(intent.getStringExtra("url"));
    }

    /**
     * Closes the page without stepping back through the WebView's own history.
     */
    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
