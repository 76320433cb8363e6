/*
 * Attaches the one text view of a type-filter row to its holder and drops the reference on unbind;
 * calling unbind twice throws.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class FillTrateTypeRecycleViewAdapter$StatusViewHolder_ViewBinding implements Unbinder {
  private FillTrateTypeRecycleViewAdapter.StatusViewHolder target;

  public FillTrateTypeRecycleViewAdapter$StatusViewHolder_ViewBinding(FillTrateTypeRecycleViewAdapter.StatusViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming field 'text' if the layout lacks this id or the
    // view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    FillTrateTypeRecycleViewAdapter.StatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
