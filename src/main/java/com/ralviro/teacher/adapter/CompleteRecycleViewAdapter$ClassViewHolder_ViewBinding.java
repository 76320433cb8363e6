/*
 * Connects a completed-class row's holder to the seven views in its layout and releases them on
 * request. The constructor finds each view by resource id under source, casts it to the field's
 * type and stores it. The quoted name is the description used when a view is missing or of the
 * wrong type. unbind nulls the references once.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class CompleteRecycleViewAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private CompleteRecycleViewAdapter.ClassViewHolder target;

  public CompleteRecycleViewAdapter$ClassViewHolder_ViewBinding(CompleteRecycleViewAdapter.ClassViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws on a missing id or wrong type, so a holder is never left half bound.
    target.gradeNameTextView = Utils.findRequiredViewAsType(source, R.id.gradeNameTextView, "field 'gradeNameTextView'", TextView.class);
    target.classNameTextView = Utils.findRequiredViewAsType(source, R.id.classNameTextView, "field 'classNameTextView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.classCountTextView = Utils.findRequiredViewAsType(source, R.id.classCountTextView, "field 'classCountTextView'", TextView.class);
    target.homeWorkCountTextView = Utils.findRequiredViewAsType(source, R.id.homeWorkCountTextView, "field 'homeWorkCountTextView'", TextView.class);
    target.examCountTextView = Utils.findRequiredViewAsType(source, R.id.examCountTextView, "field 'examCountTextView'", TextView.class);
    // The only image view; the adapter shows or hides it on each row.
    target.completeImageView = Utils.findRequiredViewAsType(source, R.id.completeImageView, "field 'completeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompleteRecycleViewAdapter.ClassViewHolder target = this.target;
    // Fails on a repeated unbind, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeNameTextView = null;
    target.classNameTextView = null;
    target.tipTextView = null;
    target.classCountTextView = null;
    target.homeWorkCountTextView = null;
    target.examCountTextView = null;
    target.completeImageView = null;
  }
}
