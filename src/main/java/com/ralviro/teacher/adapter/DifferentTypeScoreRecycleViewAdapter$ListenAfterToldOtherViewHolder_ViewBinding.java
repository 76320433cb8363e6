/*
 * Binds the ten views of a ListenAfterToldOtherViewHolder row to its fields, and clears them on
 * unbind. The constructor resolves each id in the inflated item view and checks its widget type
 * before storing it on the holder. unbind first drops the target reference and then nulls each
 * field, so a binding can be unbound once only.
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

public class DifferentTypeScoreRecycleViewAdapter$ListenAfterToldOtherViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding owns. It is null after unbind.
   */
  private DifferentTypeScoreRecycleViewAdapter.ListenAfterToldOtherViewHolder target;

  @UiThread
  public DifferentTypeScoreRecycleViewAdapter$ListenAfterToldOtherViewHolder_ViewBinding(
      DifferentTypeScoreRecycleViewAdapter.ListenAfterToldOtherViewHolder target, View source) {
    this.target = target;

    // Each call throws, naming the field, when the id is absent or the view is not of the
    // requested class.
    target.mTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTypeTitleTextView, "field 'mTypeTitleTextView'", TextView.class);
    target.mSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.mSubTitleTextView, "field 'mSubTitleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    // The field is named ScoreTextView without the m prefix and is bound to the id of the same
    // name.
    target.ScoreTextView = Utils.findRequiredViewAsType(source, R.id.ScoreTextView, "field 'ScoreTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    // These three views together form the play-own-recording button. The adapter enables, relabels
    // and re-colours the layout on every bind.
    target.mPlayMineAudioImagView = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioImagView, "field 'mPlayMineAudioImagView'", ImageView.class);
    target.mPlayMineAudioTextView = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioTextView, "field 'mPlayMineAudioTextView'", TextView.class);
    target.mPlayMineAudioLayout = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioLayout, "field 'mPlayMineAudioLayout'", LinearLayout.class);
    target.mPlayOrginAudioImageView = Utils.findRequiredViewAsType(source, R.id.mPlayOrginAudioImageView, "field 'mPlayOrginAudioImageView'", ImageView.class);
    target.mReferAnswerTextView = Utils.findRequiredViewAsType(source, R.id.mReferAnswerTextView, "field 'mReferAnswerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DifferentTypeScoreRecycleViewAdapter.ListenAfterToldOtherViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTitleTextView = null;
    target.mSubTitleTextView = null;
    target.mImageView = null;
    target.ScoreTextView = null;
    target.mContentTextView = null;
    target.mPlayMineAudioImagView = null;
    target.mPlayMineAudioTextView = null;
    target.mPlayMineAudioLayout = null;
    target.mPlayOrginAudioImageView = null;
    target.mReferAnswerTextView = null;
  }
}
