/*
 * Assigns the six views of a ListenAfterSelectViewHolder row from the inflated item view to the
 * holder's fields, and clears them on unbind. The constructor resolves each id and checks its
 * widget class. unbind detaches the target and nulls every field it filled.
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

public class DifferentTypeScoreRecycleViewAdapter$ListenAfterSelectViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls this so that a repeated unbind can be detected.
   */
  private DifferentTypeScoreRecycleViewAdapter.ListenAfterSelectViewHolder target;

  @UiThread
  public DifferentTypeScoreRecycleViewAdapter$ListenAfterSelectViewHolder_ViewBinding(
      DifferentTypeScoreRecycleViewAdapter.ListenAfterSelectViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in the
    // message.
    target.mTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTypeTitleTextView, "field 'mTypeTitleTextView'", TextView.class);
    target.mSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.mSubTitleTextView, "field 'mSubTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    // This is the container the adapter empties and refills with one sub-view per question on
    // every bind.
    target.ScoreTotalLayout = Utils.findRequiredViewAsType(source, R.id.ScoreTotalLayout, "field 'ScoreTotalLayout'", LinearLayout.class);
    target.mPlayOrginAudioImageView = Utils.findRequiredViewAsType(source, R.id.mPlayOrginAudioImageView, "field 'mPlayOrginAudioImageView'", ImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DifferentTypeScoreRecycleViewAdapter.ListenAfterSelectViewHolder target = this.target;
    // Only the first unbind passes this check, because target is nulled immediately afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTitleTextView = null;
    target.mSubTitleTextView = null;
    target.mContentTextView = null;
    target.ScoreTotalLayout = null;
    target.mPlayOrginAudioImageView = null;
    target.mImageView = null;
  }
}
