/*
 * Wires the views of a WrongTopicActivity layout into the activity's fields and routes clicks on
 * four of them to the activity's onViewClicked. The constructor does every lookup at once, so each
 * listed id must exist under the given root. unbind reverses the work by nulling the fields and
 * detaching the listeners, and it can run only once per binding instance.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralviro.teacher.R;

public class WrongTopicActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private WrongTopicActivity target;

  /**
   * This and the next three view fields keep each clickable view so unbind can remove its listener
   * after the activity's own fields are already null.
   */
  private View view7f090145;

  private View view7f090176;

  private View view7f090246;

  private View view7f090153;

  public WrongTopicActivity_ViewBinding(WrongTopicActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the window are found;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WrongTopicActivity_ViewBinding(final WrongTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this text when the id is absent
    // under source, so a layout missing the id fails here rather than on first use; mBackLayout is
    // stored as a plain View with no cast.
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = view;
    view7f090145 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled; the clicked view is passed on so onViewClicked can tell the four sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mManagerTextView, "field 'mManagerTextView' and method 'onViewClicked'");
    // castView throws with this description when the found view is not a TextView; the uncast view
    // is still what unbind later uses.
    target.mManagerTextView = Utils.castView(view, R.id.mManagerTextView, "field 'mManagerTextView'", TextView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    target.mAllTextView = Utils.findRequiredViewAsType(source, R.id.mAllTextView, "field 'mAllTextView'", TextView.class);
    target.mRowImageView = Utils.findRequiredViewAsType(source, R.id.mRowImageView, "field 'mRowImageView'", ImageView.class);
    // Like mBackLayout, selectLayout is kept as a plain View, so any view type under this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.selectLayout, "field 'selectLayout' and method 'onViewClicked'");
    target.selectLayout = view;
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mAllSelectCheckBox = Utils.findRequiredViewAsType(source, R.id.mAllSelectCheckBox, "field 'mAllSelectCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mDeleteTextView, "field 'mDeleteTextView' and method 'onViewClicked'");
    target.mDeleteTextView = Utils.castView(view, R.id.mDeleteTextView, "field 'mDeleteTextView'", TextView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mManagerBottomGroup = Utils.findRequiredViewAsType(source, R.id.mManagerBottomGroup, "field 'mManagerBottomGroup'", Group.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.mNoDataTextView, "field 'mNoDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongTopicActivity target = this.target;
    // A second call finds target already null and throws, because target is cleared before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTabLayout = null;
    target.mManagerTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mAllTextView = null;
    target.mRowImageView = null;
    target.selectLayout = null;
    target.mRecycleView = null;
    target.mAllSelectCheckBox = null;
    target.mDeleteTextView = null;
    target.mManagerBottomGroup = null;
    target.mRefreshLayout = null;
    target.mNoDataTextView = null;

    // Listeners are removed through the stored views, since the activity's fields were nulled just
    // above.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
