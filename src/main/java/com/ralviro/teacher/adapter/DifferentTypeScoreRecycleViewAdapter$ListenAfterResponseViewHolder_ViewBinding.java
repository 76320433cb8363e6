/*
 * Connects the twelve views of a ListenAfterResponseViewHolder row to the holder's fields, and
 * releases them on unbind. The constructor finds each view in the inflated item view by resource
 * id and assigns it to the matching field. unbind clears the target reference and then every field
 * it set. The field names and ids here must match the @BindView annotations on the holder,
 * including the two fields whose names differ from their ids.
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

public class DifferentTypeScoreRecycleViewAdapter$ListenAfterResponseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are assigned. It is set to null on unbind so that a second call is
   * rejected.
   */
  private DifferentTypeScoreRecycleViewAdapter.ListenAfterResponseViewHolder target;

  @UiThread
  public DifferentTypeScoreRecycleViewAdapter$ListenAfterResponseViewHolder_ViewBinding(
      DifferentTypeScoreRecycleViewAdapter.ListenAfterResponseViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if the id is missing from the item view or the view
    // found is not of the requested class. item_listen_after_response must therefore provide all
    // twelve ids.
    target.mTypeTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTypeTitleTextView, "field 'mTypeTitleTextView'", TextView.class);
    target.mSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.mSubTitleTextView, "field 'mSubTitleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    // The field is called mScoreTextView but is bound to R.id.ScoreTextView, the same id the
    // record and told-other rows use for their score. The quoted string only labels the field in
    // error messages.
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.ScoreTextView, "field 'mScoreTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.mContentTextView, "field 'mContentTextView'", TextView.class);
    // This field is bound to R.id.QuestionTitleTextView, an id without the m prefix that the field
    // name carries.
    target.mQuestionTitleTextView = Utils.findRequiredViewAsType(source, R.id.QuestionTitleTextView, "field 'mQuestionTitleTextView'", TextView.class);
    target.mAnswerTotalLayout = Utils.findRequiredViewAsType(source, R.id.mAnswerTotalLayout, "field 'mAnswerTotalLayout'", LinearLayout.class);
    target.mPlayMineAudioImagView = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioImagView, "field 'mPlayMineAudioImagView'", ImageView.class);
    target.mPlayMineAudioTextView = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioTextView, "field 'mPlayMineAudioTextView'", TextView.class);
    target.mPlayMineAudioLayout = Utils.findRequiredViewAsType(source, R.id.mPlayMineAudioLayout, "field 'mPlayMineAudioLayout'", LinearLayout.class);
    target.mPlayOrginAudioImageView = Utils.findRequiredViewAsType(source, R.id.mPlayOrginAudioImageView, "field 'mPlayOrginAudioImageView'", ImageView.class);
    target.mReferAnswerTextView = Utils.findRequiredViewAsType(source, R.id.mReferAnswerTextView, "field 'mReferAnswerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DifferentTypeScoreRecycleViewAdapter.ListenAfterResponseViewHolder target = this.target;
    // Because target is cleared before the fields, only the first unbind succeeds; any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTitleTextView = null;
    target.mSubTitleTextView = null;
    target.mImageView = null;
    target.mScoreTextView = null;
    target.mContentTextView = null;
    target.mQuestionTitleTextView = null;
    target.mAnswerTotalLayout = null;
    target.mPlayMineAudioImagView = null;
    target.mPlayMineAudioTextView = null;
    target.mPlayMineAudioLayout = null;
    target.mPlayOrginAudioImageView = null;
    target.mReferAnswerTextView = null;
  }
}
