/*
 * Binds SeewokFragment's annotated view fields to views found in the inflated layout and routes
 * clicks on the status, class and type layouts to onViewClicked. The constructor fills the fields.
 * unbind clears them, removes the three click listeners, and may run only once per instance.
 */
package com.ralviro.teacher.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class SeewokFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null target as already released.
   */
  private SeewokFragment target;

  /**
   * Kept so unbind can detach the click listeners from these three views.
   */
  private View mStatusLayoutView;
  private View mClassLayoutView;
  private View mTypeLayoutView;

  public SeewokFragment_ViewBinding(final SeewokFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if the id is absent or the
    // view has another type, so the layout must contain every id bound here.
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    target.listHomework = Utils.findRequiredViewAsType(source, R.id.list_homework, "field 'listHomework'", RecyclerView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.mStatusTextView, "field 'mStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mStatusLayout, "field 'mStatusLayout' and method 'onViewClicked'");
    target.mStatusLayout = Utils.castView(view, R.id.mStatusLayout, "field 'mStatusLayout'", LinearLayout.class);
    mStatusLayoutView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, so a double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClassLayout, "field 'mClassLayout' and method 'onViewClicked'");
    target.mClassLayout = Utils.castView(view, R.id.mClassLayout, "field 'mClassLayout'", LinearLayout.class);
    mClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTypeLayout, "field 'mTypeLayout' and method 'onViewClicked'");
    target.mTypeLayout = Utils.castView(view, R.id.mTypeLayout, "field 'mTypeLayout'", LinearLayout.class);
    mTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStatusRowImageView = Utils.findRequiredViewAsType(source, R.id.statusRow, "field 'mStatusRowImageView'", ImageView.class);
    target.mClassRowImageView = Utils.findRequiredViewAsType(source, R.id.classRow, "field 'mClassRowImageView'", ImageView.class);
    target.mTypeRowImageView = Utils.findRequiredViewAsType(source, R.id.typeRow, "field 'mTypeRowImageView'", ImageView.class);
    target.mHomeWorkTypeTextView = Utils.findRequiredViewAsType(source, R.id.mHomeWorkTypeTextView, "field 'mHomeWorkTypeTextView'", TextView.class);
    target.mClassTextView = Utils.findRequiredViewAsType(source, R.id.mClassTextView, "field 'mClassTextView'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.mNoResultTextView = Utils.findRequiredViewAsType(source, R.id.no_result_textview, "field 'mNoResultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeewokFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTittle = null;
    target.listHomework = null;
    target.backLayout = null;
    target.mStatusTextView = null;
    target.mStatusLayout = null;
    target.mClassLayout = null;
    target.mTypeLayout = null;
    target.mStatusRowImageView = null;
    target.mClassRowImageView = null;
    target.mTypeRowImageView = null;
    target.mHomeWorkTypeTextView = null;
    target.mClassTextView = null;
    target.lineView = null;
    target.mNoResultTextView = null;

    mStatusLayoutView.setOnClickListener(null);
    mStatusLayoutView = null;
    mClassLayoutView.setOnClickListener(null);
    mClassLayoutView = null;
    mTypeLayoutView.setOnClickListener(null);
    mTypeLayoutView = null;
  }
}
