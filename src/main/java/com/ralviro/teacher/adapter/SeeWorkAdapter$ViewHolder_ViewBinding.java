/*
 * Binds the three text views of a homework row: the constructor finds text_module_name,
 * text_work_name and text_number in the given view and stores them on the holder, and unbind nulls
 * them and the target, throwing if it is called after the bindings are already cleared.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class SeeWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeeWorkAdapter.ViewHolder target;

  public SeeWorkAdapter$ViewHolder_ViewBinding(SeeWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textModuleName = Utils.findRequiredViewAsType(source, R.id.text_module_name, "field 'textModuleName'", TextView.class);
    target.textWorkName = Utils.findRequiredViewAsType(source, R.id.text_work_name, "field 'textWorkName'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textModuleName = null;
    target.textWorkName = null;
    target.textNumber = null;
  }
}
