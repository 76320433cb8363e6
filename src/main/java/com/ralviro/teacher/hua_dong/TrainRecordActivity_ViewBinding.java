/*
 * Binds the views of the TrainRecordActivity layout to the activity's fields, and routes clicks on
 * two of them to the activity's onViewClicked. The constructor looks up every view by id under one
 * root view and fails if any view is missing or has the wrong type. unbind reverses this by
 * clearing those fields and removing both click listeners, and it may run only once for each
 * binding.
 */
package com.ralviro.teacher.hua_dong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.havscrollview.CustomHorizontalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralviro.teacher.R;

public class TrainRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TrainRecordActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view later.
   */
  private View returnBackView;

  private View backLayoutView;

  public TrainRecordActivity_ViewBinding(TrainRecordActivity target) {
    // Uses the window's decor view as the search root, so this constructor only finds the views
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public TrainRecordActivity_ViewBinding(final TrainRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTabRightRecycleView = Utils.findRequiredViewAsType(source, R.id.mTabRightRecycleView, "field 'mTabRightRecycleView'", RecyclerView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mHorizontalScrollView, "field 'mHorizontalScrollView'", CustomHorizontalScrollView.class);
    target.mTopRootLayout = Utils.findRequiredViewAsType(source, R.id.mTopRootLayout, "field 'mTopRootLayout'", LinearLayout.class);
    target.mCotentRecycleView = Utils.findRequiredViewAsType(source, R.id.mCotentRecycleView, "field 'mCotentRecycleView'", RecyclerView.class);
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.return_back, "field 'rightTitleTextView' and method 'onViewClicked'");
    target.rightTitleTextView = Utils.castView(view, R.id.return_back, "field 'rightTitleTextView'", TextView.class);
    returnBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is handled,
    // so one tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same handler, so onViewClicked has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.mStatusTextView, "field 'mStatusTextView'", TextView.class);
    target.mLookTextView = Utils.findRequiredViewAsType(source, R.id.mLookTextView, "field 'mLookTextView'", TextView.class);
    target.titleTotalLayout = Utils.findRequiredViewAsType(source, R.id.titleTotalLayout, "field 'titleTotalLayout'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStudentNameTextView = Utils.findRequiredViewAsType(source, R.id.mStudentNameTextView, "field 'mStudentNameTextView'", TextView.class);
    target.mTotalNumTextView = Utils.findRequiredViewAsType(source, R.id.mTotalNumTextView, "field 'mTotalNumTextView'", TextView.class);
    target.mPageTextView = Utils.findRequiredViewAsType(source, R.id.mPageTextView, "field 'mPageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainRecordActivity target = this.target;
    // A second unbind on the same binding reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRightRecycleView = null;
    target.mHorizontalScrollView = null;
    target.mTopRootLayout = null;
    target.mCotentRecycleView = null;
    target.activityTittle = null;
    target.rightTitleTextView = null;
    target.backLayout = null;
    target.mStatusTextView = null;
    target.mLookTextView = null;
    target.titleTotalLayout = null;
    target.mRefreshLayout = null;
    target.mStudentNameTextView = null;
    target.mTotalNumTextView = null;
    target.mPageTextView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    returnBackView.setOnClickListener(null);
    returnBackView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
