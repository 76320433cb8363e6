/*
 * Binds RegisterAuditActivity's annotated fields and click handlers. The constructor looks up each
 * view by id under the source view, casts it to the field's type and assigns it. On the back
 * layout and the refresh text it sets a click listener that forwards to onViewClicked. unbind
 * undoes all of this once: it nulls the fields and removes the listeners.
 */
package com.ralviro.teacher.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class RegisterAuditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private RegisterAuditActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296581;

  private View view2131296650;

  public RegisterAuditActivity_ViewBinding(RegisterAuditActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAuditActivity_ViewBinding(final RegisterAuditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the message names both the field and the click method that
    // need it.
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    view2131296581 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    target.mAduioIngLayout = Utils.findRequiredViewAsType(source, R.id.mAduioIngLayout, "field 'mAduioIngLayout'", LinearLayout.class);
    target.mAduioFailLayout = Utils.findRequiredViewAsType(source, R.id.mAduioFailLayout, "field 'mAduioFailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mRefreshTextView, "field 'mRefreshTextView' and method 'onViewClicked'");
    target.mRefreshTextView = Utils.castView(view, R.id.mRefreshTextView, "field 'mRefreshTextView'", TextView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAuditActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mAduioIngLayout = null;
    target.mAduioFailLayout = null;
    target.mRefreshTextView = null;

    // Removing the listeners drops their references to the activity held by the anonymous click
    // handlers.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
