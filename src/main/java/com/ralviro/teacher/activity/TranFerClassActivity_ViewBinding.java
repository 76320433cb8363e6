/*
 * Connects a TranFerClassActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor finds each view by id, stores it in the activity's fields and routes clicks on the
 * back, search and confirm views to onViewClicked. unbind clears those fields and listeners. The
 * three clickable views are also held here so their listeners can be removed, and unbind may run
 * only once.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class TranFerClassActivity_ViewBinding implements Unbinder {
  private TranFerClassActivity target;

  private View mBackLayoutClick;

  private View mSearchTextViewClick;

  private View mSureTextViewClick;

  /**
   * The decor view is the lookup root, so this works only after setContentView.
   */
  public TranFerClassActivity_ViewBinding(TranFerClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, throws
   * IllegalStateException at once, with the description string naming the field.
   */
  public TranFerClassActivity_ViewBinding(final TranFerClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackLayout, "field 'mBackLayout' and method 'onViewClicked'");
    target.mBackLayout = Utils.castView(view, R.id.mBackLayout, "field 'mBackLayout'", RelativeLayout.class);
    mBackLayoutClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap on search or confirm starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTitleBarTotalLayout = Utils.findRequiredViewAsType(source, R.id.mTitleBarTotalLayout, "field 'mTitleBarTotalLayout'", RelativeLayout.class);
    target.mTeacherPhoneEditText = Utils.findRequiredViewAsType(source, R.id.mTeacherPhoneEditText, "field 'mTeacherPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchTextView, "field 'mSearchTextView' and method 'onViewClicked'");
    target.mSearchTextView = Utils.castView(view, R.id.mSearchTextView, "field 'mSearchTextView'", TextView.class);
    mSearchTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureTextView, "field 'mSureTextView' and method 'onViewClicked'");
    target.mSureTextView = Utils.castView(view, R.id.mSureTextView, "field 'mSureTextView'", TextView.class);
    mSureTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'mIconImageView'", ImageView.class);
    target.mTeacherNameTextView = Utils.findRequiredViewAsType(source, R.id.teacherNameTextView, "field 'mTeacherNameTextView'", TextView.class);
    target.mSchoolNameTextView = Utils.findRequiredViewAsType(source, R.id.schoolNameTextView, "field 'mSchoolNameTextView'", TextView.class);
    // The field mTeacherTotalLayout is bound to id bgView; a failure message names the field, not
    // the id.
    target.mTeacherTotalLayout = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'mTeacherTotalLayout'", RelativeLayout.class);
    target.mNoSelectTeacherLayout = Utils.findRequiredViewAsType(source, R.id.mNoSelectTeacherLayout, "field 'mNoSelectTeacherLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TranFerClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTitleTextView = null;
    target.mTitleBarTotalLayout = null;
    target.mTeacherPhoneEditText = null;
    target.mSearchTextView = null;
    target.mSureTextView = null;
    target.mIconImageView = null;
    target.mTeacherNameTextView = null;
    target.mSchoolNameTextView = null;
    target.mTeacherTotalLayout = null;
    target.mNoSelectTeacherLayout = null;

    mBackLayoutClick.setOnClickListener(null);
    mBackLayoutClick = null;
    mSearchTextViewClick.setOnClickListener(null);
    mSearchTextViewClick = null;
    mSureTextViewClick.setOnClickListener(null);
    mSureTextViewClick = null;
  }
}
