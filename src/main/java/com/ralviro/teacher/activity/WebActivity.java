/*
 * Shows a class-detail H5 page in the X5 WebView. initView reads class_id and the grade and class
 * names from the launching intent, along with the stored authorization token. initData builds the
 * page URL from them, creates the JavaScript bridge, then configures and loads the WebView.
 * setListener lets page script close the activity through the bridge's finish callback. Links on
 * the H5 base host stay in the WebView with an Authorization header, and any other address is
 * passed to the system through an ACTION_VIEW intent.
 */
package com.ralviro.teacher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.R;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.xt_web.JavascriptBridge;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends AppCompatActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    private Unbinder unbinder;

    /**
     * Defaults to -1 when the intent lacks the extra, and that value then appears as-is in the
     * page path.
     */
    private int class_id;
    /**
     * name is grade plus class name, url is the page address built in initData, and token is the
     * stored authorization read once in initView.
     */
    private String name,url,token;
    /**
     * Exposed to page script under the name WebViewJavascriptBridge; it is created in initData,
     * before initDetailsH5 registers it and before setListener sets its callback.
     */
    private JavascriptBridge javascriptBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        initView();
        initData();
        setData();
        setListener();
    }

    /**
     * 初始化view以及所有控件
     */
    private void initView() {
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color._0ad4cf)
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题，任选其一
                .init();

        Intent intent = getIntent();
        class_id = intent.getIntExtra("class_id",-1);
        // A missing extra becomes the text null through string concatenation, e.g. grade "3" with
        // no class name gives "3null".
        name = intent.getStringExtra("grade_name")+intent.getStringExtra("class_name");

        token = SharedPrefenceUtils.getAuthorization(this);
    }

    /**
     * 给view填充数据
     */
    private void initData() {
        // name goes through Uri.encode, so spaces and non-ASCII characters arrive as one query
        // value; class_id and token are appended unencoded.
        url = AppConfig.getH5BaseUrl() + "tch/classDetails/" + class_id + "?token=" + token + "&name=" + Uri.encode(name);
        // the logged address leaves out the token
        Log.i("AABBCC","url==="+AppConfig.getH5BaseUrl() + "tch/classDetails/" + class_id);
        javascriptBridge = new JavascriptBridge(this);
        initDetailsH5();
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Must run after initData, since javascriptBridge is only created there.
        javascriptBridge.setWebFinishCallBack(new JavascriptBridge.WebFinishCallBack(){

            @Override
            public void webFinish() {
                finish();
            }
        });
    }


    @SuppressLint("JavascriptInterface")
    private void initDetailsH5() {
        // Remote inspection of page content is on only when the app is built with the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript has to be enabled for page script to call into the bridge registered at the
        // end of this method.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The extension can be null, so the scrollbar setting is applied only when it is present.
        final IX5WebViewExtension mIX5WebViewExtension = mWebView.getX5WebViewExtension();
        if (mIX5WebViewExtension != null) {
            mIX5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setLongClickable(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Logs the base page path rather than the loaded url, so the token is left out.
                Log.d("iduuauyy","url===onPageStarted===="+AppConfig.getH5BaseUrl() + "tch/classDetails/" + class_id);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, the cookies for that URL are written back and
                // persisted: through CookieSyncManager below Lollipop and through
                // CookieManager.flush on Lollipop and above.
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(url, cookieManager.getCookie(url));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                // Returning true below means the WebView never follows a link on its own.
                // Addresses that isH5Address accepts are reloaded here with the stored token as an
                // Authorization header. Anything else, such as a link to another host, is opened
                // by whatever app handles ACTION_VIEW.
                Log.d("iduuauyy","url===shouldOverrideUrlLoading===="+url);
                if (isH5Address(url)) {
                    Map<String ,String > map = new HashMap<>();
                    map.put("Authorization", SharedPrefenceUtils.getAuthorization(WebActivity.this));
                    webView.loadUrl(url,map);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load, so a page with an invalid certificate is
                // never shown.
                sslErrorHandler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(webView, url, message, jsResult);
            }


            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }


            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                view.getUrl();
            }
        });
        mWebView.setHorizontalScrollbarOverlay(false);
        mWebView.setVerticalScrollbarOverlay(true);

        // Registered before loadUrl so the bridge name is already present when the first page's
        // script runs.
        mWebView.addJavascriptInterface(javascriptBridge,"WebViewJavascriptBridge");
        mWebView.loadUrl(url);
    }

    /**
     * Matches an address against the H5 base URL by host and scheme, ignoring case, and by exact
     * port; the path is not compared. Uri.getPort returns -1 when no port is written, so an
     * address with the default port spelled out, such as :443, does not match a base without one.
     * A null address, or a base with no host or scheme, yields false.
     */
    private boolean isH5Address(String address) {
        if (address == null) {
            return false;
        }
        Uri base = Uri.parse(AppConfig.getH5BaseUrl());
        Uri target = Uri.parse(address);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding created in initView.
        unbinder.unbind();
    }

    private void setData() {

    }
}
