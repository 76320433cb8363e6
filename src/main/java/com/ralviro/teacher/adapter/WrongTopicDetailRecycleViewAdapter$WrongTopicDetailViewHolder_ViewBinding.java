/*
 * Connects the two text fields of a WrongTopicDetailViewHolder to views in its row by resource id,
 * and clears them again on unbind. Lookups fail if either view is missing or is not a TextView. A
 * second unbind throws.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class WrongTopicDetailRecycleViewAdapter$WrongTopicDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private WrongTopicDetailRecycleViewAdapter.WrongTopicDetailViewHolder target;

  @UiThread
  public WrongTopicDetailRecycleViewAdapter$WrongTopicDetailViewHolder_ViewBinding(
      WrongTopicDetailRecycleViewAdapter.WrongTopicDetailViewHolder target, View source) {
    this.target = target;

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.scoreTextView, "field 'scoreTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicDetailRecycleViewAdapter.WrongTopicDetailViewHolder target = this.target;
    // Guards against unbinding twice, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.scoreTextView = null;
  }
}
