/*
 * Connects the five view fields of a WrongTopicViewHolder (three texts, the selection image and
 * the clickable row container) to views in its row by id. The constructor requires each view to
 * exist with the matching type. unbind nulls all five and throws if it is called a second time.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class WrongTopicRecycleViewAdapter$WrongTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have been released.
   */
  private WrongTopicRecycleViewAdapter.WrongTopicViewHolder target;

  @UiThread
  public WrongTopicRecycleViewAdapter$WrongTopicViewHolder_ViewBinding(
      WrongTopicRecycleViewAdapter.WrongTopicViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.subTitleTextView, "field 'subTitleTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.selectImageView = Utils.findRequiredViewAsType(source, R.id.selectImageView, "field 'selectImageView'", ImageView.class);
    // The view with this id must be a RelativeLayout, because the adapter sets the row click
    // listener and selection background on it.
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicRecycleViewAdapter.WrongTopicViewHolder target = this.target;
    // Repeated unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.timeTextView = null;
    target.selectImageView = null;
    target.totalLayout = null;
  }
}
