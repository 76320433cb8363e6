/*
 * Connects the views of StudentListActivity's layout to its fields and routes clicks on four
 * views, plus the root view, to its onViewClicked methods. The constructor looks up each required
 * view by id, assigns the typed fields and attaches debounced listeners, keeping a reference to
 * every view that received a listener. unbind undoes this by nulling the activity's fields and
 * removing each listener, and it may be called only once.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  private View stuIdLayoutView;

  private View statusLayoutView;

  private View viewSource;

  private View backLayoutView;

  private View studentDeleteView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * content.
   */
  public StudentListActivity_ViewBinding(StudentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentListActivity_ViewBinding(final StudentListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type;
    // the text names the field for that error message.
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RecyclerView.class);
    target.StuIdUpRowImageView = Utils.findRequiredViewAsType(source, R.id.StuIdUpRowImageView, "field 'StuIdUpRowImageView'", ImageView.class);
    target.StuIdBelowImageView = Utils.findRequiredViewAsType(source, R.id.StuIdBelowImageView, "field 'StuIdBelowImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.stuIdLayout, "field 'stuIdLayout' and method 'onViewClicked'");
    target.stuIdLayout = Utils.castView(view, R.id.stuIdLayout, "field 'stuIdLayout'", RelativeLayout.class);
    stuIdLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a double tap does not trigger two reloads or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.StatusUpRowImageView = Utils.findRequiredViewAsType(source, R.id.StatusUpRowImageView, "field 'StatusUpRowImageView'", ImageView.class);
    target.StatusBelowRowImageView = Utils.findRequiredViewAsType(source, R.id.StatusBelowRowImageView, "field 'StatusBelowRowImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.StatusLayout, "field 'StatusLayout' and method 'onViewClicked'");
    target.StatusLayout = Utils.castView(view, R.id.StatusLayout, "field 'StatusLayout'", RelativeLayout.class);
    statusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // The root view's listener calls the empty no-argument onViewClicked.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // back_layout and student_delete have no fields; only their views are kept, so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_delete, "method 'onViewClicked'");
    studentDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTittle = null;
    target.listLayout = null;
    target.StuIdUpRowImageView = null;
    target.StuIdBelowImageView = null;
    target.stuIdLayout = null;
    target.StatusUpRowImageView = null;
    target.StatusBelowRowImageView = null;
    target.StatusLayout = null;

    stuIdLayoutView.setOnClickListener(null);
    stuIdLayoutView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    studentDeleteView.setOnClickListener(null);
    studentDeleteView = null;
  }
}
