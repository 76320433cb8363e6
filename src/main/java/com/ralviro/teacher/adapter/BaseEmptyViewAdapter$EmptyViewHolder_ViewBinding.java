/*
 * Binds the empty-state TextView of BaseEmptyViewAdapter.EmptyViewHolder, and nulls it in unbind,
 * which throws if called twice.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class BaseEmptyViewAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private BaseEmptyViewAdapter.EmptyViewHolder target;

  public BaseEmptyViewAdapter$EmptyViewHolder_ViewBinding(BaseEmptyViewAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // The search root is the row's own item view that was passed in, not a window's decor view.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseEmptyViewAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
  }
}
