/*
 * Binds LogOutActivity's views from a root view. The back layout and the cancel text get debounced
 * click listeners that forward to onViewClicked, while the title and title bar are plain lookups.
 * unbind clears all four fields and both listeners, and throws if called a second time.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class LogOutActivity_ViewBinding implements Unbinder {
  private LogOutActivity target;

  /**
   * Back layout view, held so unbind can detach its listener.
   */
  private View view7f090145;

  /**
   * Cancel text view, held for the same reason.
   */
  private View view7f090172;

  /**
   * Convenience constructor using the window decor view as the root, so the layout must be set
   * before it runs.
   */
  public LogOutActivity_ViewBinding(LogOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogOutActivity_ViewBinding(final LogOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    // Same required lookup as the back layout; a layout without this id makes construction fail.
    view = Utils.findRequiredView(source, R.id.mLogOutTextView, "field 'mLogOutTextView' and method 'onViewClicked'");
    target.mLogOutTextView = Utils.castView(view, R.id.mLogOutTextView, "field 'mLogOutTextView'", TextView.class);
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mLogOutTextView = null;

    // Detaching the listeners drops their reference to the activity held in target.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
