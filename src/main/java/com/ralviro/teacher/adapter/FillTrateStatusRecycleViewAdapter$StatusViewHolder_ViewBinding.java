/*
 * Attaches the one text view of a filter-option row to its holder by resource id and clears it on
 * unbind; a second unbind throws, because target is already null by then.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class FillTrateStatusRecycleViewAdapter$StatusViewHolder_ViewBinding implements Unbinder {
  private FillTrateStatusRecycleViewAdapter.StatusViewHolder target;

  public FillTrateStatusRecycleViewAdapter$StatusViewHolder_ViewBinding(FillTrateStatusRecycleViewAdapter.StatusViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    FillTrateStatusRecycleViewAdapter.StatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
