/*
 * Shows the homework assignment web page in a Tencent X5 WebView. It loads once when the view is
 * created and again on each refresh(), and the stored token goes into the page url as a query
 * parameter.
 */
package com.ralviro.teacher.fragment;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.R;
import com.ralviro.teacher.base.BaseFragment;
import com.ralviro.teacher.util.SharedPrefenceUtils;

/**
 * 布置作业：在X5 WebView中打开布置作业的H5页面，每次切回这个tab时由MainActivity调用refresh()重新加载
 */
public class PutworkFragment extends BaseFragment {

    private WebView mWebView;

    public PutworkFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_putwork;
    }

    @Override
    protected void initView() {
        mWebView = view.findViewById(R.id.mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        loadPage();
    }

    public void refresh() {
        // Before onCreateView the WebView does not exist, so an early refresh is ignored; the
        // first load then comes from initData.
        if (mWebView != null) {
            loadPage();
        }
    }

    private void loadPage() {
        mWebView.loadUrl(AppConfig.getH5BaseUrl() + "tch/assignHomework?token="
                + SharedPrefenceUtils.getAuthorization(mWebView.getContext()));
    }
}
