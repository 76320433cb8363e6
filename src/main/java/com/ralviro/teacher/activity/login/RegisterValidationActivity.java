/*
 * Runs a captcha web page in a WebView and relays its result. JavaScript is enabled and a JsBridge
 * is exposed to the page as "jsBridge". When the page calls back with a JSON string, the activity
 * closes if the JSON has an "error" key. Otherwise it reads randstr and ticket and posts
 * ValidationData or ValidationForgetData on EventBus, chosen by the "source" extra, then finishes.
 * A loading dialog shown in onCreate stays up until the page finishes or a load error occurs.
 */
package com.ralviro.teacher.activity.login;

import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.ralviro.teacher.R;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.h5_jiao_hu.JsBridge;
import com.ralviro.teacher.h5_jiao_hu.JsReturnData;
import com.ralviro.teacher.h5_jiao_hu.ValidationData;
import com.ralviro.teacher.h5_jiao_hu.ValidationForgetData;
import com.ralviro.teacher.http.NetWorkModle;

import de.greenrobot.event.EventBus;

public class RegisterValidationActivity extends AppCompatActivity {
    private WebView webview;
    private WebSettings webSettings;
    private JsBridge jsBridge;

    /**
     * The captcha route is appended to the base URL once, when the activity is constructed.
     */
    private String loadUrl = NetWorkModle.getBaseUrl() + "/teacher/#/captcha";
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_validation);
        // Closed later by the web client's onPageFinished or onReceivedError.
        LoaddingDialog.createLoadingDialog(this, "正在加载");
        initView();
        setListener();
    }

    private void initView() {
        // The value "register" or "forget" decides which event is posted once the captcha
        // completes.
        source = getIntent().getStringExtra("source");
        webview = findViewById(R.id.webview);
        jsBridge = new JsBridge(this);
        webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);//设定webview使用的视图内容的缩放比列
        webSettings.setLoadWithOverviewMode(true);//是否使用该网页的布局
        // Always fetches from the network, so a cached captcha page is never reused.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//cache 的使用情况 禁用 cache
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //  使用WebView加载显示url
                view.loadUrl(url);
                //  返回true
                return true;
            }
        });
        webSettings.setJavaScriptEnabled(true);
        // The page's script reaches the bridge through the global name "jsBridge".
        webview.addJavascriptInterface(jsBridge, "jsBridge");
        // setWebViewClient replaces any earlier client, so this is the client that handles page
        // events. This onReceivedError overload also fires for failed subresources, so the dialog
        // can close before the main page has loaded.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LoaddingDialog.closeDialog();
            }
        });
        webview.loadUrl(loadUrl);
    }

    private void setListener() {
        // JsBridge invokes this with the raw JSON string the page returns.
        jsBridge.setWebFinishCallBack(new JsBridge.WebFinishCallBack() {
            @Override
            public void callBackData(String data) {
                //判断返回数据中是否包含error，包含则直接关闭页面
                if (JSON.parseObject(data).containsKey("error")) {
                    finish();
                } else {
                    JsReturnData jsReturnData = JSON.parseObject(data, JsReturnData.class);
                    // A source other than "register" or "forget" posts nothing, but the page still
                    // finishes below.
                    if (source.equals("register")) {//来自注册页
                        EventBus.getDefault().post(new ValidationData(jsReturnData.getRandstr(), jsReturnData.getTicket()));
                    } else if (source.equals("forget")) {
                        EventBus.getDefault().post(new ValidationForgetData(jsReturnData.getRandstr(), jsReturnData.getTicket()));
                    }
                    finish();
                }

            }
        });
    }
}
