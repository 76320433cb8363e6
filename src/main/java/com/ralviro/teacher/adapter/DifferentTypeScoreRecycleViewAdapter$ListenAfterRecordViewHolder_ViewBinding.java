/*
 * Binds the views of a ListenAfterRecordViewHolder row to the holder's fields, and clears those
 * fields again on unbind. The constructor looks up each of the seven views in the inflated item
 * view by resource id and stores it on the holder. unbind nulls the same fields and the stored
 * target, so each instance supports one bind followed by one unbind.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class DifferentTypeScoreRecycleViewAdapter$ListenAfterRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private DifferentTypeScoreRecycleViewAdapter.ListenAfterRecordViewHolder target;

  @UiThread
  public DifferentTypeScoreRecycleViewAdapter$ListenAfterRecordViewHolder_ViewBinding(
      DifferentTypeScoreRecycleViewAdapter.ListenAfterRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent from the item view
    // or the view found has a different class. The item layout must therefore contain all seven
    // ids with the declared widget types.
    target.mTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTypeTitleTextView, "field 'mTypeTitleTextView'", TextView.class);
    target.mSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.mSubTitleTextView, "field 'mSubTitleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.ScoreTextView = Utils.findRequiredViewAsType(source, R.id.ScoreTextView, "field 'ScoreTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    target.mAnswerTotalLayout = Utils.findRequiredViewAsType(source, R.id.mAnswerTotalLayout, "field 'mAnswerTotalLayout'", LinearLayout.class);
    target.mPlayOrginAudioImageView = Utils.findRequiredViewAsType(source, R.id.mPlayOrginAudioImageView, "field 'mPlayOrginAudioImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DifferentTypeScoreRecycleViewAdapter.ListenAfterRecordViewHolder target = this.target;
    // Reading target and clearing it first makes unbind a one-shot operation. A repeated call
    // finds null here and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTitleTextView = null;
    target.mSubTitleTextView = null;
    target.mImageView = null;
    target.ScoreTextView = null;
    target.mContentTextView = null;
    target.mAnswerTotalLayout = null;
    target.mPlayOrginAudioImageView = null;
  }
}
