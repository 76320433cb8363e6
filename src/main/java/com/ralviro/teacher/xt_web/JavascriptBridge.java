/*
 * Exposes methods that page script can call through @JavascriptInterface and turns the page's JSON
 * messages into native actions. send parses each message into a WebBean and chooses by its title.
 * It opens the wrong-topic screen, opens the training-record screen with the student's id and
 * name, or runs the registered finish callback. Any other title is ignored. WeiXinShare reads a
 * url and two titles and opens a share panel with the app logo.
 */
package com.ralviro.teacher.xt_web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSONObject;
import com.mob.MobSDK;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.WrongTopicActivity;
import com.ralviro.teacher.hua_dong.TrainRecordActivity;

public class JavascriptBridge {

    public interface WebFinishCallBack {
        void webFinish();
    }

    private Context context;
    private String homeWorkName;

    private WebFinishCallBack webFinishCallBack;

    public JavascriptBridge(Context context) {
        this.context = context;
    }

    public void setHomeWorkName(String homeWorkName) {
        this.homeWorkName = homeWorkName;
    }

    /**
     * WebView runs bridge methods on its own background thread, not on the UI thread.
     */
    @JavascriptInterface
    public void send(String json) {
        Log.i("AABBCC", "json == " + json);

        WebBean bean = JSONObject.parseObject(json, WebBean.class);
        String title = bean.getTitle();
        //针对不同的 title 做不同的处理
        if ("studentWrongNote".equals(title)) {
            Intent intent = new Intent(context, WrongTopicActivity.class);
            // In both student branches, the content field carries the student id.
            intent.putExtra("student_id", bean.getContent());
            context.startActivity(intent);
        } else if ("studentPracticeNote".equals(title)) {
            Intent intent = new Intent(context, TrainRecordActivity.class);
            intent.putExtra("student_id", bean.getContent());
            intent.putExtra("student_name", bean.getStudentName());
            context.startActivity(intent);
        } else if ("backToClassList".equals(title)) {
            // This branch does nothing unless setWebFinishCallBack has been called.
            if (webFinishCallBack != null) {
                webFinishCallBack.webFinish();
            }
        }
    }

    @JavascriptInterface
    public void WeiXinShare(String json) {
        Log.i("share", "json == " + json);

        WebBean bean = JSONObject.parseObject(json, WebBean.class);
        String url = bean.getUrl();
        String title1 = bean.getTitle1();
        String title2 = bean.getTitle2();
        shareToWeChat(title1, title2, url);
    }

    /**
     * 微信分享
     *
     * @param url 分享网址
     */
    private void shareToWeChat(String title1, String title2, String url) {
        Log.d("share", "title1" + title1);
        Log.d("share", "title2" + title2);
        Log.d("share", "url = " + url);
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title1);
        oks.setText(title2);
        // The app logo is decoded again on every share.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
        oks.setImageData(bitmap);
        oks.setUrl(url);
        // The panel is shown with the SDK's stored context, not with the context this bridge
        // holds.
        oks.show(MobSDK.getContext());
    }

    public void setWebFinishCallBack(WebFinishCallBack webFinishCallBack) {
        this.webFinishCallBack = webFinishCallBack;
    }
}
