/*
 * Attaches the seven views of a score row to a StudentScoreAdapter.ViewHolder by id, each checked
 * for its type, and detaches them on unbind by nulling every field.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class StudentScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentScoreAdapter.ViewHolder target;

  public StudentScoreAdapter$ViewHolder_ViewBinding(StudentScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A row layout lacking any of these ids, or holding a different view type under one, makes the
    // lookup fail when the holder is built, naming the field in the message.
    target.studentUsername = Utils.findRequiredViewAsType(source, R.id.student_username, "field 'studentUsername'", TextView.class);
    target.studentNumber = Utils.findRequiredViewAsType(source, R.id.student_number, "field 'studentNumber'", TextView.class);
    target.studentScore = Utils.findRequiredViewAsType(source, R.id.student_score, "field 'studentScore'", TextView.class);
    target.studentState = Utils.findRequiredViewAsType(source, R.id.student_state, "field 'studentState'", TextView.class);
    target.studentTime = Utils.findRequiredViewAsType(source, R.id.student_time, "field 'studentTime'", TextView.class);
    target.itemRootScoreLayout = Utils.findRequiredViewAsType(source, R.id.item_root_score_layout, "field 'itemRootScoreLayout'", LinearLayout.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentScoreAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentUsername = null;
    target.studentNumber = null;
    target.studentScore = null;
    target.studentState = null;
    target.studentTime = null;
    target.itemRootScoreLayout = null;
    target.selectImage = null;
  }
}
