/*
 * Binds ClassManagerFragment's views. The constructor looks up list_class into mRecycleView and
 * routes debounced add_class clicks to onViewClicked. unbind undoes both and can run only once.
 */
package com.ralviro.teacher.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class ClassManagerFragment_ViewBinding implements Unbinder {
  private ClassManagerFragment target;

  private View addClassView;

  public ClassManagerFragment_ViewBinding(final ClassManagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the layout lacks this id or the
    // view has another type.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.list_class, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_class, "method 'onViewClicked'");
    addClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassManagerFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    addClassView.setOnClickListener(null);
    addClassView = null;
  }
}
