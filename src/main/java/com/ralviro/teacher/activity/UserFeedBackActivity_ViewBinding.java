/*
 * ButterKnife binding for UserFeedBackActivity. The constructor looks up every annotated view
 * under the given root and stores it in the activity's fields. It attaches debouncing click
 * listeners to the back layout and the submit view, and both forward to onViewClicked. unbind
 * reverses all of this by clearing the fields and the listeners, and it may run only once. Because
 * it implements Unbinder, this is the object ButterKnife.bind hands back to the activity for
 * release in onDestroy.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as already released.
   */
  private UserFeedBackActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back layout.
   */
  private View view7f090145;

  /**
   * Kept only so unbind can detach the click listener from the submit view.
   */
  private View view7f0901a7;

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedBackActivity_ViewBinding(final UserFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method that needed it in that error.
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    view7f090145 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on back or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; a wrong widget type in the
    // layout fails here.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    target.mFeedBackEditText = Utils.findRequiredViewAsType(source, R.id.mFeedBackEditText, "field 'mFeedBackEditText'", EditText.class);
    target.mContactEditText = Utils.findRequiredViewAsType(source, R.id.mContactEditText, "field 'mContactEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSubmitTextView, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.mSubmitTextView, "field 'mSubmitTextView'", TextView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFeedBackActivity target = this.target;
    // A second unbind call fails here instead of silently touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mFeedBackEditText = null;
    target.mContactEditText = null;
    target.mSubmitTextView = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
