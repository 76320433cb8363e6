/*
 * Connects a TranFerViewHolder's four view fields to the child views of its row, looking each one
 * up by resource id, and later clears them. The constructor finds each required view in source and
 * casts it to the field's type. unbind nulls the fields once and rejects any later call, so the
 * binding must be constructed first and unbound at most once.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class TranFerRecycleViewAdapter$TranFerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets this to null, which marks the binding as
   * released.
   */
  private TranFerRecycleViewAdapter.TranFerViewHolder target;

  @UiThread
  public TranFerRecycleViewAdapter$TranFerViewHolder_ViewBinding(
      TranFerRecycleViewAdapter.TranFerViewHolder target, View source) {
    this.target = target;

    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.teacherNameTextView = Utils.findRequiredViewAsType(source, R.id.teacherNameTextView, "field 'teacherNameTextView'", TextView.class);
    target.schoolNameTextView = Utils.findRequiredViewAsType(source, R.id.schoolNameTextView, "field 'schoolNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranFerRecycleViewAdapter.TranFerViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.iconImageView = null;
    target.teacherNameTextView = null;
    target.schoolNameTextView = null;
  }
}
