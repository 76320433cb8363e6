/*
 * Binds the eight views of a homework-group row: the time and package-name texts, the container
 * for inner rows, the batch and package-background layouts, the root layout, and the delete and
 * modify texts. Several field names differ from their ids: mBatchLayout comes from R.id.batch, and
 * mDeleteHomework and mModifyHomework come from delete_homework and modify_homework. The
 * constructor stores each view it finds on the holder. unbind clears the target first and then
 * nulls every field, so a second call throws instead of touching the holder again.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class SeeWorkListRecycleViewAdapter$HomeWorkViewHolder_ViewBinding implements Unbinder {
  private SeeWorkListRecycleViewAdapter.HomeWorkViewHolder target;

  public SeeWorkListRecycleViewAdapter$HomeWorkViewHolder_ViewBinding(
      SeeWorkListRecycleViewAdapter.HomeWorkViewHolder target, View source) {
    this.target = target;

    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.mTimeTextView, "field 'mTimeTextView'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mBatchLayout = Utils.findRequiredViewAsType(source, R.id.batch, "field 'mBatchLayout'", LinearLayout.class);
    target.mHomeWorkPackageTextView = Utils.findRequiredViewAsType(source, R.id.mHomeWorkPackageTextView, "field 'mHomeWorkPackageTextView'", TextView.class);
    target.packageBg = Utils.findRequiredViewAsType(source, R.id.packageBg, "field 'packageBg'", LinearLayout.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
    target.mDeleteHomework = Utils.findRequiredViewAsType(source, R.id.delete_homework, "field 'mDeleteHomework'", TextView.class);
    target.mModifyHomework = Utils.findRequiredViewAsType(source, R.id.modify_homework, "field 'mModifyHomework'", TextView.class);
  }

  @Override
  public void unbind() {
    SeeWorkListRecycleViewAdapter.HomeWorkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mLinearLayout = null;
    target.mBatchLayout = null;
    target.mHomeWorkPackageTextView = null;
    target.packageBg = null;
    target.root_layout = null;
    target.mDeleteHomework = null;
    target.mModifyHomework = null;
  }
}
