/*
 * Binds SingleHomeworkActivity's views through ButterKnife: it looks up the title, list and header
 * views by id, assigns them to the activity's fields, and routes clicks on the back layout to
 * onViewClicked. unbind reverses this by nulling those fields and detaching the click listener,
 * and it can run only once.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;
import com.ralviro.teacher.view.HomeworkHeaderView;

public class SingleHomeworkActivity_ViewBinding implements Unbinder {
  private SingleHomeworkActivity target;

  private View view7f090043;

  public SingleHomeworkActivity_ViewBinding(SingleHomeworkActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SingleHomeworkActivity_ViewBinding(final SingleHomeworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    target.listHomework = Utils.findRequiredViewAsType(source, R.id.list_homework, "field 'listHomework'", RecyclerView.class);
    target.homeworkHeaderView = Utils.findRequiredViewAsType(source, R.id.home_header_view, "field 'homeworkHeaderView'", HomeworkHeaderView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener from this same view.
    view7f090043 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleHomeworkActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTittle = null;
    target.listHomework = null;
    target.homeworkHeaderView = null;

    view7f090043.setOnClickListener(null);
    view7f090043 = null;
  }
}
