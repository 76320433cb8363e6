/*
 * Implements the Unbinder that ButterKnife.bind uses for SelectGradeDialog. It finds the list, the
 * eye-care layer and the root layout by id in a source view and assigns them to the dialog's
 * fields, and unbind sets those fields back to null.
 */
package com.ralviro.teacher.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class SelectGradeDialog_ViewBinding implements Unbinder {
  private SelectGradeDialog target;

  public SelectGradeDialog_ViewBinding(SelectGradeDialog target) {
    // With no explicit view, the lookup searches the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGradeDialog_ViewBinding(SelectGradeDialog target, View source) {
    this.target = target;

    target.selectGradeList = Utils.findRequiredViewAsType(source, R.id.select_grade_list, "field 'selectGradeList'", ListView.class);
    target.eyeCareLayout = Utils.findRequiredViewAsType(source, R.id.eyeCare_layout, "field 'eyeCareLayout'", FrameLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectGradeDialog target = this.target;
    // Calling unbind a second time throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectGradeList = null;
    target.eyeCareLayout = null;
    target.rootLayout = null;
  }
}
