/*
 * Connects a class-list row's view holder to the ten views inside its row layout and later
 * releases them. The constructor looks up each view by resource id under the given source view,
 * casts it to the field's type and stores it on the holder. The quoted field name is the
 * description the lookup uses when the id is missing or the view has the wrong type. unbind clears
 * those references once, so the holder stops pointing at the row's views.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class ClassManagerNewListAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private ClassManagerNewListAdapter.ClassViewHolder target;

  public ClassManagerNewListAdapter$ClassViewHolder_ViewBinding(ClassManagerNewListAdapter.ClassViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws instead of returning null, so once the constructor returns every field
    // below is set.
    target.total_layout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'total_layout'", ConstraintLayout.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.classId = Utils.findRequiredViewAsType(source, R.id.classId, "field 'classId'", TextView.class);
    target.sudentNumber = Utils.findRequiredViewAsType(source, R.id.sudentNumber, "field 'sudentNumber'", TextView.class);
    target.parentNumber = Utils.findRequiredViewAsType(source, R.id.parentNumber, "field 'parentNumber'", TextView.class);
    target.homeworkAndExamCount = Utils.findRequiredViewAsType(source, R.id.homeworkAndExamCount, "field 'homeworkAndExamCount'", TextView.class);
    target.wrongTopic = Utils.findRequiredViewAsType(source, R.id.wrongTopic, "field 'wrongTopic'", TextView.class);
    target.homeworkReport = Utils.findRequiredViewAsType(source, R.id.homework_report, "field 'homeworkReport'", TextView.class);
    target.addjoin = Utils.findRequiredViewAsType(source, R.id.addjoin, "field 'addjoin'", TextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClassManagerNewListAdapter.ClassViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.total_layout = null;
    target.className = null;
    target.classId = null;
    target.sudentNumber = null;
    target.parentNumber = null;
    target.homeworkAndExamCount = null;
    target.wrongTopic = null;
    target.homeworkReport = null;
    target.addjoin = null;
    target.top_layout = null;
  }
}
