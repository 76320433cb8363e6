/*
 * Binds the ten views WrongTopicDetailActivity uses to its fields and sends clicks on the back
 * layout and the look-detail text to its onViewClicked. Lookups run once in the constructor and
 * throw if an id is missing or a view has the wrong type. unbind clears the fields and both
 * listeners and may run only once.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;
import com.ralviro.teacher.view.StarBarView;

public class WrongTopicDetailActivity_ViewBinding implements Unbinder {
  private WrongTopicDetailActivity target;

  /**
   * Holds the back layout view so unbind can detach its listener; view2131296627 does the same for
   * the look-detail text.
   */
  private View view2131296581;

  private View view2131296627;

  public WrongTopicDetailActivity_ViewBinding(WrongTopicDetailActivity target) {
    // ButterKnife.bind(activity), called in the activity's initView right after setContentView,
    // reaches this constructor, so the decor view already holds the layout.
    this(target, target.getWindow().getDecorView());
  }

  public WrongTopicDetailActivity_ViewBinding(final WrongTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    // mBackLayout is cast to RelativeLayout here, so a view of any other type under this id throws
    // during binding.
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    target.mWrongTitleTextView = Utils.findRequiredViewAsType(source, R.id.mWrongTitleTextView, "field 'mWrongTitleTextView'", TextView.class);
    target.mWrongSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.mWrongSubTitleTextView, "field 'mWrongSubTitleTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.mScoreTextView, "field 'mScoreTextView'", TextView.class);
    // StarBarView is the app's own view class; a view of a different type under mStartRatingBar
    // makes this lookup throw.
    target.mStartRatingBar = Utils.findRequiredViewAsType(source, R.id.mStartRatingBar, "field 'mStartRatingBar'", StarBarView.class);
    view = Utils.findRequiredView(source, R.id.mLookDetailTextView, "field 'mLookDetailTextView' and method 'onViewClicked'");
    target.mLookDetailTextView = Utils.castView(view, R.id.mLookDetailTextView, "field 'mLookDetailTextView'", TextView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.mNoDataTextView, "field 'mNoDataTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongTopicDetailActivity target = this.target;
    // Throws on a second call; the activity's onDestroy calls unbind once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mWrongTitleTextView = null;
    target.mWrongSubTitleTextView = null;
    target.mScoreTextView = null;
    target.mStartRatingBar = null;
    target.mLookDetailTextView = null;
    target.mRecycleView = null;
    target.mNoDataTextView = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity along with
    // the stored views.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
