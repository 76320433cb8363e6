/*
 * Binds XieYiActivity's WebView and title text into its fields and routes debounced clicks on the
 * back layout to onViewClicked, which finishes the activity. unbind clears those fields and the
 * listener and may run only once; a second call throws IllegalStateException.
 */
package com.ralviro.teacher.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  private View backLayoutView;

  public XieYiActivity_ViewBinding(XieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieYiActivity_ViewBinding(final XieYiActivity target, View source) {
    this.target = target;

    // The required lookup fails if the id is missing or the view has another type, so this id must
    // name an android.webkit.WebView.
    target.xieyiWebview = Utils.findRequiredViewAsType(source, R.id.xieyi_webview, "field 'xieyiWebview'", WebView.class);
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieyiWebview = null;
    target.activityTittle = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
