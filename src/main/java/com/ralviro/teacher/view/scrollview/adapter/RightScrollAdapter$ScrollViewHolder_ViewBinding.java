/*
 * Connects a RightScrollAdapter.ScrollViewHolder's text, image and content layout fields to the
 * matching views inside an item view, and clears them again on unbind. The constructor looks up
 * each id under source and throws if a view is missing or of another type.
 */
package com.ralviro.teacher.view.scrollview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class RightScrollAdapter$ScrollViewHolder_ViewBinding implements Unbinder {
  private RightScrollAdapter.ScrollViewHolder target;

  public RightScrollAdapter$ScrollViewHolder_ViewBinding(RightScrollAdapter.ScrollViewHolder target,
      View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.llRightContent = Utils.findRequiredViewAsType(source, R.id.ll_right_content, "field 'llRightContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RightScrollAdapter.ScrollViewHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.imgRight = null;
    target.llRightContent = null;
  }
}
