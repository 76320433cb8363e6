/*
 * Object that page JavaScript in a WebView can call to push a string back into native code. The
 * string is logged and then handed to whichever WebFinishCallBack was registered.
 */
package com.ralviro.teacher.h5_jiao_hu;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsBridge {
    private Context context;
    private WebFinishCallBack webFinishCallBack;
    public JsBridge(Context context){
                this.context=context;
    }

    public void setWebFinishCallBack(WebFinishCallBack webFinishCallBack) {
        this.webFinishCallBack = webFinishCallBack;
    }

    public interface WebFinishCallBack{
        void callBackData(String data);
    }

    /**
     * The annotation makes this method callable from the page's JavaScript; Android runs such
     * calls on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void getData(String data){
        Log.i("fkieiie",data);
        // setWebFinishCallBack must be called before the page calls getData; if it is not, this
        // line throws a NullPointerException.
        webFinishCallBack.callBackData(data);
    }

}
