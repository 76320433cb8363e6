/*
 * Fills the fifteen view fields of a ClassListAdapter.ClassViewHolder by looking up each id in the
 * row's item view, so the row layout must contain all of them with the declared types. unbind
 * nulls the same fifteen fields and clears the target, so it can run only once; a second call
 * throws IllegalStateException. No click listeners are attached here; ClassListAdapter sets them
 * each time it binds a row.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class ClassListAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ClassViewHolder target;

  public ClassListAdapter$ClassViewHolder_ViewBinding(ClassListAdapter.ClassViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field in the error raised when its id is missing from the
    // row layout.
    target.cenvertLayout = Utils.findRequiredViewAsType(source, R.id.cenvert_layout, "field 'cenvertLayout'", LinearLayout.class);
    target.gradeNameTextView = Utils.findRequiredViewAsType(source, R.id.gradeNameTextView, "field 'gradeNameTextView'", TextView.class);
    target.classNameTextView = Utils.findRequiredViewAsType(source, R.id.classNameTextView, "field 'classNameTextView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.classCountTextView = Utils.findRequiredViewAsType(source, R.id.classCountTextView, "field 'classCountTextView'", TextView.class);
    target.homeWorkCountTextView = Utils.findRequiredViewAsType(source, R.id.homeWorkCountTextView, "field 'homeWorkCountTextView'", TextView.class);
    target.examCountTextView = Utils.findRequiredViewAsType(source, R.id.examCountTextView, "field 'examCountTextView'", TextView.class);
    target.editClassTextView = Utils.findRequiredViewAsType(source, R.id.editClassTextView, "field 'editClassTextView'", TextView.class);
    target.transferTextView = Utils.findRequiredViewAsType(source, R.id.transferTextView, "field 'transferTextView'", TextView.class);
    target.completeTextView = Utils.findRequiredViewAsType(source, R.id.completeTextView, "field 'completeTextView'", TextView.class);
    target.deleteTextView = Utils.findRequiredViewAsType(source, R.id.deleteTextView, "field 'deleteTextView'", TextView.class);
    // The lock icon and clockLayout are bound separately: the adapter sets the image on the icon
    // and the click listener on the layout.
    target.mClockImageView = Utils.findRequiredViewAsType(source, R.id.mClockImageView, "field 'mClockImageView'", ImageView.class);
    target.clockLayout = Utils.findRequiredViewAsType(source, R.id.clockLayout, "field 'clockLayout'", RelativeLayout.class);
    target.lookStudentInfoTextView = Utils.findRequiredViewAsType(source, R.id.lookStudentInfoTextView, "field 'lookStudentInfoTextView'", TextView.class);
    // This is the badge that the adapter shows only for rows whose graduation_status is 2.
    target.completeImageView = Utils.findRequiredViewAsType(source, R.id.completeImageView, "field 'completeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.ClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail at the check above instead
    // of nulling the fields a second time.
    this.target = null;

    target.cenvertLayout = null;
    target.gradeNameTextView = null;
    target.classNameTextView = null;
    target.tipTextView = null;
    target.classCountTextView = null;
    target.homeWorkCountTextView = null;
    target.examCountTextView = null;
    target.editClassTextView = null;
    target.transferTextView = null;
    target.completeTextView = null;
    target.deleteTextView = null;
    target.mClockImageView = null;
    target.clockLayout = null;
    target.lookStudentInfoTextView = null;
    target.completeImageView = null;
  }
}
