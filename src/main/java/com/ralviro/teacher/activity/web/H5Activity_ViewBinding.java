/*
 * Looks up the title texts, the title layout and the WebView by id and stores them in the
 * H5Activity fields. It also attaches a debounced click listener to the back layout that calls
 * onViewClicked. unbind reverses this exactly once: it nulls the fields and removes the listener,
 * and a second call throws IllegalStateException.
 */
package com.ralviro.teacher.activity.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.ralviro.teacher.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View backLayoutView;

  public H5Activity_ViewBinding(H5Activity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    target.litBar = Utils.findRequiredViewAsType(source, R.id.lit_bar, "field 'litBar'", TextView.class);
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    target.tittleLayout = Utils.findRequiredViewAsType(source, R.id.tittle_layout, "field 'tittleLayout'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    // Kept in a field so that unbind can detach the listener from this same view later.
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
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.litBar = null;
    target.activityTittle = null;
    target.tittleLayout = null;
    target.webview = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
