/*
 * Connects MineFragment's fields to the views of its inflated layout and routes seven clickable
 * rows to target.onViewClicked, using ButterKnife's Unbinder. The constructor looks up each
 * required id in source and fails with an exception naming the field or method when an id is
 * absent. It casts views where a field has a concrete type and installs a debouncing click
 * listener. unbind later clears that same set of fields and listeners.
 */
package com.ralviro.teacher.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private MineFragment target;

  /**
   * Each clicked view is kept here so that unbind can remove its listener, including rows that
   * have no field in the target.
   */
  private View fragmentMyPersonMesageView;
  private View fragmentMyChangePwdView;
  private View fragmentMyExitView;
  private View aboutUsLayoutView;
  private View fragmentMyReportView;
  private View mUserFeedBackTextViewView;
  private View mLogOutTextViewView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that message.
    target.fragmentMyUserImage = Utils.findRequiredViewAsType(source, R.id.fragment_my_user_image, "field 'fragmentMyUserImage'", CircleImageView.class);
    target.fragmentMyUserName = Utils.findRequiredViewAsType(source, R.id.fragment_my_user_name, "field 'fragmentMyUserName'", TextView.class);
    target.fragmentMySchool = Utils.findRequiredViewAsType(source, R.id.fragment_my_school, "field 'fragmentMySchool'", TextView.class);
    target.gradeNumber = Utils.findRequiredViewAsType(source, R.id.grade_number, "field 'gradeNumber'", TextView.class);
    target.studentNumber = Utils.findRequiredViewAsType(source, R.id.student_number, "field 'studentNumber'", TextView.class);
    target.workNumber = Utils.findRequiredViewAsType(source, R.id.work_number, "field 'workNumber'", TextView.class);
    target.myFragmentVersion = Utils.findRequiredViewAsType(source, R.id.my_fragment_version, "field 'myFragmentVersion'", TextView.class);
    // Looked up as a plain View first because the same view also gets a listener, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.mUserFeedBackTextView, "field 'mUserFeedBackTextView' and method 'onViewClicked'");
    target.mUserFeedBackTextView = Utils.castView(view, R.id.mUserFeedBackTextView, "field 'mUserFeedBackTextView'", TextView.class);
    mUserFeedBackTextViewView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after a
    // handled one, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same onViewClicked with the clicked view, so the target has to
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogOutTextView, "field 'mLogOutTextView' and method 'onViewClicked'");
    target.mLogOutTextView = Utils.castView(view, R.id.mLogOutTextView, "field 'mLogOutTextView'", TextView.class);
    mLogOutTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // aboutUsTextView gets no listener; the about click is bound on aboutUsLayout below.
    target.aboutUsTextView = Utils.findRequiredViewAsType(source, R.id.aboutUsTextView, "field 'aboutUsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_my_change_pwd, "field 'fragmentMyChangePwd' and method 'onViewClicked'");
    target.fragmentMyChangePwd = Utils.castView(view, R.id.fragment_my_change_pwd, "field 'fragmentMyChangePwd'", RelativeLayout.class);
    fragmentMyChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast or type check is made.
    target.editPwdView = Utils.findRequiredView(source, R.id.editPwdView, "field 'editPwdView'");
    // The id fragment_my_report feeds the field mUserReportLayout, so this field's name does not
    // follow its id.
    view = Utils.findRequiredView(source, R.id.fragment_my_report, "field 'mUserReportLayout' and method 'onViewClicked'");
    target.mUserReportLayout = Utils.castView(view, R.id.fragment_my_report, "field 'mUserReportLayout'", RelativeLayout.class);
    fragmentMyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three rows have no field in the target; only this binding holds them, so that
    // unbind can clear them.
    view = Utils.findRequiredView(source, R.id.fragment_my_person_mesage, "method 'onViewClicked'");
    fragmentMyPersonMesageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_exit, "method 'onViewClicked'");
    fragmentMyExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "method 'onViewClicked'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the exception above fires on any later call.
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself stays alive.
    target.fragmentMyUserImage = null;
    target.fragmentMyUserName = null;
    target.fragmentMySchool = null;
    target.gradeNumber = null;
    target.studentNumber = null;
    target.workNumber = null;
    target.myFragmentVersion = null;
    target.mUserFeedBackTextView = null;
    target.mLogOutTextView = null;
    target.aboutUsTextView = null;
    target.fragmentMyChangePwd = null;
    target.editPwdView = null;
    target.mUserReportLayout = null;

    // Removing each listener drops the anonymous listener's reference to the target.
    mUserFeedBackTextViewView.setOnClickListener(null);
    mUserFeedBackTextViewView = null;
    mLogOutTextViewView.setOnClickListener(null);
    mLogOutTextViewView = null;
    fragmentMyChangePwdView.setOnClickListener(null);
    fragmentMyChangePwdView = null;
    fragmentMyReportView.setOnClickListener(null);
    fragmentMyReportView = null;
    fragmentMyPersonMesageView.setOnClickListener(null);
    fragmentMyPersonMesageView = null;
    fragmentMyExitView.setOnClickListener(null);
    fragmentMyExitView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
  }
}
