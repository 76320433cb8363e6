/*
 * Attaches the eleven views of a student row to a StudentListAdapter.ListViewHolder and detaches
 * them again: the constructor looks each one up by id in the row and casts it to the field's type,
 * and unbind sets every field back to null, once.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class StudentListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private StudentListAdapter.ListViewHolder target;

  public StudentListAdapter$ListViewHolder_ViewBinding(StudentListAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails when the holder is built if the id is
    // absent from the row or holds another view type, and the quoted field name identifies which
    // one.
    target.studentUsername = Utils.findRequiredViewAsType(source, R.id.student_username, "field 'studentUsername'", TextView.class);
    target.studentNumber = Utils.findRequiredViewAsType(source, R.id.student_number, "field 'studentNumber'", TextView.class);
    target.studentPhone = Utils.findRequiredViewAsType(source, R.id.student_phone, "field 'studentPhone'", TextView.class);
    target.studentState = Utils.findRequiredViewAsType(source, R.id.student_state, "field 'studentState'", TextView.class);
    target.rowImageView = Utils.findRequiredViewAsType(source, R.id.rowImageView, "field 'rowImageView'", ImageView.class);
    target.wrongTopicTextView = Utils.findRequiredViewAsType(source, R.id.wrongTopicTextView, "field 'wrongTopicTextView'", TextView.class);
    target.trainRecordTextView = Utils.findRequiredViewAsType(source, R.id.trainRecordTextView, "field 'trainRecordTextView'", TextView.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.editTextView, "field 'editTextView'", TextView.class);
    target.deleteTextView = Utils.findRequiredViewAsType(source, R.id.deleteTextView, "field 'deleteTextView'", TextView.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, R.id.functionLayout, "field 'functionLayout'", LinearLayout.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudentListAdapter.ListViewHolder target = this.target;
    // Unbind may run only once; the first call clears target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.studentUsername = null;
    target.studentNumber = null;
    target.studentPhone = null;
    target.studentState = null;
    target.rowImageView = null;
    target.wrongTopicTextView = null;
    target.trainRecordTextView = null;
    target.editTextView = null;
    target.deleteTextView = null;
    target.functionLayout = null;
    target.totalLayout = null;
  }
}
