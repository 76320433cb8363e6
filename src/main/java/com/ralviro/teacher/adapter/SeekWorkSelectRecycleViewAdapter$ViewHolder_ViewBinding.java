/*
 * Binds the row's one title view: the constructor looks up R.id.mSeekWorkTitleTextView in the
 * given view and stores it as mSeekWorkTitleTextView, and unbind nulls it and the target, throwing
 * if the bindings were already cleared.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class SeekWorkSelectRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekWorkSelectRecycleViewAdapter.ViewHolder target;

  public SeekWorkSelectRecycleViewAdapter$ViewHolder_ViewBinding(
      SeekWorkSelectRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSeekWorkTitleTextView = Utils.findRequiredViewAsType(source, R.id.mSeekWorkTitleTextView, "field 'mSeekWorkTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeekWorkSelectRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekWorkTitleTextView = null;
  }
}
