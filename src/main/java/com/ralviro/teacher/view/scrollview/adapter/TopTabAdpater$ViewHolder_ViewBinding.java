/*
 * Connects a TopTabAdpater.ViewHolder's title and content text fields to their views inside an
 * item view, and throws if either view is missing or is not a TextView. unbind clears both fields
 * and the target; a second call throws because target is already null.
 */
package com.ralviro.teacher.view.scrollview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class TopTabAdpater$ViewHolder_ViewBinding implements Unbinder {
  private TopTabAdpater.ViewHolder target;

  public TopTabAdpater$ViewHolder_ViewBinding(TopTabAdpater.ViewHolder target, View source) {
    this.target = target;

    target.tvRightScroll = Utils.findRequiredViewAsType(source, R.id.tv_right_scroll, "field 'tvRightScroll'", TextView.class);
    target.scoreAverage = Utils.findRequiredViewAsType(source, R.id.score_average, "field 'scoreAverage'", TextView.class);
  }

  @Override
  public void unbind() {
    TopTabAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightScroll = null;
    target.scoreAverage = null;
  }
}
