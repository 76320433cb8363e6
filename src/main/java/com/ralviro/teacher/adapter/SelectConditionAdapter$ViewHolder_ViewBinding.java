/*
 * Attaches the title TextView of a condition row to a SelectConditionAdapter.ViewHolder and
 * detaches it again: the constructor finds the view by id in the row, and unbind nulls the field.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class SelectConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectConditionAdapter.ViewHolder target;

  public SelectConditionAdapter$ViewHolder_ViewBinding(SelectConditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tittleSelect = Utils.findRequiredViewAsType(source, R.id.tittle_select, "field 'tittleSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectConditionAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittleSelect = null;
  }
}
