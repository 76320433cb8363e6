/*
 * Binds ProtocolActivity's four view fields by id (the web view, the back area, the title text and
 * the title bar) and nulls them again in unbind. No listeners are attached here, because
 * ProtocolActivity sets its own back-area listener after binding. Each lookup throws if its id is
 * missing or the view has the wrong type, and unbind throws if it is called a second time.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        // Ids are resolved under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
        this.target = target;

        target.xieyiWebview = Utils.findRequiredViewAsType(source, R.id.xieyi_webview, "field 'xieyiWebview'", WebView.class);
        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
        target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ProtocolActivity target = this.target;
        // A repeated unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xieyiWebview = null;
        target.mBackLayout = null;
        target.mTitleTextView = null;
        target.mTitleBarTotalLayout = null;
    }
}
