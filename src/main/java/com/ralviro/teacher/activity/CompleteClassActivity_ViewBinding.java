/*
 * Connects CompleteClassActivity to its layout. It looks up each annotated view by id in the given
 * root, assigns it to the activity's field, and routes clicks on the back layout and the confirm
 * text to onViewClicked. unbind reverses this by clearing the fields and detaching both listeners,
 * and it may be called only once.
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

public class CompleteClassActivity_ViewBinding implements Unbinder {
  private CompleteClassActivity target;

  /**
   * Back layout view, kept only so unbind can remove its listener.
   */
  private View view7f090145;

  /**
   * Confirm text view, kept for the same reason.
   */
  private View view7f0901a8;

  public CompleteClassActivity_ViewBinding(CompleteClassActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteClassActivity_ViewBinding(final CompleteClassActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent from the root; the quoted text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    view7f090145 = view;
    // Debounced listener: taps that arrive before the main thread processes the previous tap's
    // reset are ignored, so onViewClicked is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    target.mtotalClassTextView = Utils.findRequiredViewAsType(source, R.id.mtotalClassTextView, "field 'mtotalClassTextView'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSureTextView, "field 'mSureTextView' and method 'onViewClicked'");
    target.mSureTextView = Utils.castView(view, R.id.mSureTextView, "field 'mSureTextView'", TextView.class);
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'mTipTextView'", TextView.class);
    target.mTipTextViewOne = Utils.findRequiredViewAsType(source, R.id.tipTextViewOne, "field 'mTipTextViewOne'", TextView.class);
    target.mTipTextViewTwo = Utils.findRequiredViewAsType(source, R.id.tipTextViewTwo, "field 'mTipTextViewTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteClassActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mtotalClassTextView = null;
    target.mRecycleView = null;
    target.mSureTextView = null;
    target.mTipTextView = null;
    target.mTipTextViewOne = null;
    target.mTipTextViewTwo = null;

    // Listeners are removed so the views no longer reference the activity through them.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
  }
}
