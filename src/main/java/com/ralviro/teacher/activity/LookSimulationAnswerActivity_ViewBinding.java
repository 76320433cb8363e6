/*
 * Puts a LookSimulationAnswerActivity's views into its fields after the layout is inflated, and
 * clears them again in unbind. The constructor looks up six required views under the given root
 * and casts each one to its field type. It also sets a debounced click listener on mBackLayout
 * that calls onViewClicked. unbind sets the fields to null, removes that listener, and can run
 * only once.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralviro.teacher.R;
import com.ralviro.teacher.view.ScrollTextView;

public class LookSimulationAnswerActivity_ViewBinding implements Unbinder {
  private LookSimulationAnswerActivity target;

  private View mBackLayoutClickView;

  public LookSimulationAnswerActivity_ViewBinding(LookSimulationAnswerActivity target) {
    // The one-argument form searches the activity's whole window decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LookSimulationAnswerActivity_ViewBinding(LookSimulationAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    // Kept so unbind can still remove the click listener after the target's fields are cleared.
    mBackLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", ScrollTextView.class);
    target.mRightTitleTextView = Utils.findRequiredViewAsType(source, R.id.mRightTitleTextView, "field 'mRightTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    // The RecyclerView field is found under the id mViewPager, so the layout must give that id to
    // a RecyclerView or the cast fails.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LookSimulationAnswerActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mRightTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;

    mBackLayoutClickView.setOnClickListener(null);
    mBackLayoutClickView = null;
  }
}
