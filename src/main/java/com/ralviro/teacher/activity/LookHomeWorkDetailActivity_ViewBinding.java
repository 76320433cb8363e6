/*
 * Fills each annotated view field of LookHomeWorkDetailActivity by looking up its id in a root
 * view, and clears those fields again on unbind. The activity gets this object back from
 * ButterKnife.bind and calls unbind from onDestroy.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class LookHomeWorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it serves as the marker that the bindings are still
     * live.
     */
    private LookHomeWorkDetailActivity target;

    public LookHomeWorkDetailActivity_ViewBinding(LookHomeWorkDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public LookHomeWorkDetailActivity_ViewBinding(LookHomeWorkDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required and checked against the given type, so a missing id or a view of
        // the wrong class fails right here in construction, naming the field in the message.
        target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
        target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
        target.mHomeworkPackageNameTextView = Utils.findRequiredViewAsType(source, R.id.mHomeworkPackageNameTextView, "field 'mHomeworkPackageNameTextView'", TextView.class);
        target.mHomeworkNameTextView = Utils.findRequiredViewAsType(source, R.id.mHomeworkNameTextView, "field 'mHomeworkNameTextView'", TextView.class);
        target.mClassNameTextView = Utils.findRequiredViewAsType(source, R.id.mClassNameTextView, "field 'mClassNameTextView'", TextView.class);
        target.mPredictTimeTextView = Utils.findRequiredViewAsType(source, R.id.mPredictTimeTextView, "field 'mPredictTimeTextView'", TextView.class);
        target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.mStartTimeTextView, "field 'mStartTimeTextView'", TextView.class);
        target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.mEndTimeTextView, "field 'mEndTimeTextView'", TextView.class);
        target.mRepeatTrainTextView = Utils.findRequiredViewAsType(source, R.id.mRepeatTrainTextView, "field 'mRepeatTrainTextView'", TextView.class);
        target.mAnswerTextView = Utils.findRequiredViewAsType(source, R.id.mAnswerTextView, "field 'mAnswerTextView'", TextView.class);
        target.mIsSupportSubmitTextView = Utils.findRequiredViewAsType(source, R.id.mIsSupportSubmitTextView, "field 'mIsSupportSubmitTextView'", TextView.class);
        target.mIsReturnTextView = Utils.findRequiredViewAsType(source, R.id.mIsReturnTextView, "field 'mIsReturnTextView'", TextView.class);
        target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.mDeleteTextView, "field 'mDeleteTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        LookHomeWorkDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackLayout = null;
        target.mTitleTextView = null;
        target.mTitleBarTotalLayout = null;
        target.mHomeworkPackageNameTextView = null;
        target.mHomeworkNameTextView = null;
        target.mClassNameTextView = null;
        target.mPredictTimeTextView = null;
        target.mStartTimeTextView = null;
        target.mEndTimeTextView = null;
        target.mRepeatTrainTextView = null;
        target.mAnswerTextView = null;
        target.mIsSupportSubmitTextView = null;
        target.mIsReturnTextView = null;
        target.mDeleteTextView = null;
    }
}
