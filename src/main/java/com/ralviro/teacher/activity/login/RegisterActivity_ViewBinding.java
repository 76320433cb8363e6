/*
 * Connects RegisterActivity's annotated fields to views found under a root view and sends clicks
 * from seven views to onViewClicked, each through a DebouncingOnClickListener. Every clickable
 * view is also kept in a field of its own so unbind() can remove its listener later. unbind()
 * clears the activity's view fields first, then those listeners, and may run only once.
 */
package com.ralviro.teacher.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null here as a sign of a second call.
   */
  private RegisterActivity target;

  /**
   * Views kept only so unbind() can clear their click listeners; back_layout, text_login_login and
   * text_back_login have no activity field, so these fields are the only references to them.
   */
  private View view2131296323;

  private View view2131296851;

  private View view2131296958;

  private View view2131296944;

  private View view2131296313;

  private View view2131296957;

  private View view2131296934;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with a message naming the field if the id is absent or the view has the
   * wrong type, so a layout mismatch fails here rather than as a later null.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    target.registerUsername = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'registerUsername'", EditText.class);
    target.registerUserPwd = Utils.findRequiredViewAsType(source, R.id.register_user_pwd, "field 'registerUserPwd'", EditText.class);
    target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", EditText.class);
    target.editRegisterYzm = Utils.findRequiredViewAsType(source, R.id.edit_register_yzm, "field 'editRegisterYzm'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind(), and only then given its listener.
    view = Utils.findRequiredView(source, R.id.text_register_get_yzm, "field 'textRegisterGetYzm' and method 'onViewClicked'");
    target.textRegisterGetYzm = Utils.castView(view, R.id.text_register_get_yzm, "field 'textRegisterGetYzm'", TextView.class);
    view2131296958 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-arms, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "field 'textRegister' and method 'onViewClicked'");
    target.textRegister = Utils.castView(view, R.id.text_register, "field 'textRegister'", TextView.class);
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayoutLogin = Utils.findRequiredViewAsType(source, R.id.relativeLayout_login, "field 'relativeLayoutLogin'", LinearLayout.class);
    target.layoutRegister = Utils.findRequiredViewAsType(source, R.id.layout_register, "field 'layoutRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_school, "field 'selectSchool' and method 'onViewClicked'");
    target.selectSchool = Utils.castView(view, R.id.select_school, "field 'selectSchool'", TextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_view, "field 'agreementView' and method 'onViewClicked'");
    target.agreementView = Utils.castView(view, R.id.agreement_view, "field 'agreementView'", ImageView.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementTxt = Utils.findRequiredViewAsType(source, R.id.agreement_txt, "field 'agreementTxt'", TextView.class);
    target.mSmallSchoolRadioButton = Utils.findRequiredViewAsType(source, R.id.mSmallSchoolRadioButton, "field 'mSmallSchoolRadioButton'", RadioButton.class);
    target.mMiddleAndHighSchoolRadioButton = Utils.findRequiredViewAsType(source, R.id.mMiddleAndHighSchoolRadioButton, "field 'mMiddleAndHighSchoolRadioButton'", RadioButton.class);
    target.mUnivSchoolRadioButton = Utils.findRequiredViewAsType(source, R.id.mUnivSchoolRadioButton, "field 'mUnivSchoolRadioButton'", RadioButton.class);
    target.mSchoolRadioGroup = Utils.findRequiredViewAsType(source, R.id.mSchoolRadioGroup, "field 'mSchoolRadioGroup'", RadioGroup.class);
    // These three targets have no activity field; the listener and the stored view reference are
    // their only link to the activity.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_login, "method 'onViewClicked'");
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_back_login, "method 'onViewClicked'");
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in RegisterActivity
    // would meet null.
    target.activityTittle = null;
    target.registerUsername = null;
    target.registerUserPwd = null;
    target.editRegisterPhone = null;
    target.editRegisterYzm = null;
    target.textRegisterGetYzm = null;
    target.textRegister = null;
    target.relativeLayoutLogin = null;
    target.layoutRegister = null;
    target.selectSchool = null;
    target.agreementView = null;
    target.agreementTxt = null;
    target.mSmallSchoolRadioButton = null;
    target.mMiddleAndHighSchoolRadioButton = null;
    target.mUnivSchoolRadioButton = null;
    target.mSchoolRadioGroup = null;

    // Each listener is removed so the views stop holding listeners that capture the activity.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
  }
}
