/*
 * Connects the ten views of a ReadTextViewHolder row to the holder's fields, and releases them on
 * unbind. The constructor finds each view in the inflated read_text_score_layout by id, checking
 * its class, and stores it on the holder. unbind clears the target and every assigned field. A
 * second unbind throws instead of clearing anything.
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

public class DifferentTypeScoreRecycleViewAdapter$ReadTextViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. This is cleared on unbind so that a repeated unbind is rejected.
   */
  private DifferentTypeScoreRecycleViewAdapter.ReadTextViewHolder target;

  @UiThread
  public DifferentTypeScoreRecycleViewAdapter$ReadTextViewHolder_ViewBinding(
      DifferentTypeScoreRecycleViewAdapter.ReadTextViewHolder target, View source) {
    this.target = target;

    // Lookups throw, with the field name, if the layout lacks the id or holds a view of another
    // class.
    target.mTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTypeTitleTextView, "field 'mTypeTitleTextView'", TextView.class);
    // This row binds its score to R.id.mScoreTextView, which is a different id from the
    // ScoreTextView used by the record, response and told-other rows.
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.mScoreTextView, "field 'mScoreTextView'", TextView.class);
    // The pronunciation, integrity and fluency views receive the three sub-score values that the
    // adapter copies from ReadTextScoreBean.
    target.mPronTextView = Utils.findRequiredViewAsType(source, R.id.mPronTextView, "field 'mPronTextView'", TextView.class);
    target.mIntegrityTextView = Utils.findRequiredViewAsType(source, R.id.mIntegrityTextView, "field 'mIntegrityTextView'", TextView.class);
    target.mFluencyTextView = Utils.findRequiredViewAsType(source, R.id.mFluencyTextView, "field 'mFluencyTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    target.mPlayMineAudioImagView = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioImagView, "field 'mPlayMineAudioImagView'", ImageView.class);
    target.mPlayMineAudioTextView = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioTextView, "field 'mPlayMineAudioTextView'", TextView.class);
    target.mPlayMineAudioLayout = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioLayout, "field 'mPlayMineAudioLayout'", LinearLayout.class);
    target.mPlayOrginAudioImageView = Utils.findRequiredViewAsType(source, R.id.mPlayOrginAudioImageView, "field 'mPlayOrginAudioImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DifferentTypeScoreRecycleViewAdapter.ReadTextViewHolder target = this.target;
    // The check passes only once, since target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTitleTextView = null;
    target.mScoreTextView = null;
    target.mPronTextView = null;
    target.mIntegrityTextView = null;
    target.mFluencyTextView = null;
    target.mContentTextView = null;
    target.mPlayMineAudioImagView = null;
    target.mPlayMineAudioTextView = null;
    target.mPlayMineAudioLayout = null;
    target.mPlayOrginAudioImageView = null;
  }
}
