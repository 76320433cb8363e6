/*
 * Connects LoginActivity's layout to its fields and click handler. The constructor looks up each
 * required view, assigns the four annotated fields, and routes clicks on the login button,
 * password icon, forgot-password and register views to onViewClicked. The view fields keep the
 * clicked views so unbind can detach their listeners; unbind also nulls the activity's fields and
 * may run only once.
 */
package com.ralviro.teacher.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296944;

  private View view2131296567;

  private View view2131296942;

  private View view2131296943;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field or method in that error.
    target.textLoginUserPhone = Utils.findRequiredViewAsType(source, R.id.text_login_user_phone, "field 'textLoginUserPhone'", EditText.class);
    target.textLoginPwd = Utils.findRequiredViewAsType(source, R.id.text_login_pwd, "field 'textLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_login_login, "field 'textLoginLogin' and method 'onViewClicked'");
    target.textLoginLogin = Utils.castView(view, R.id.text_login_login, "field 'textLoginLogin'", TextView.class);
    view2131296944 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // reset, so a quick double tap on login calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_see_pwd_icon, "field 'loginSeePwdIcon' and method 'onViewClicked'");
    target.loginSeePwdIcon = Utils.castView(view, R.id.login_see_pwd_icon, "field 'loginSeePwdIcon'", ImageView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_forget_pwd, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login_goto_register, "method 'onViewClicked'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails fast instead of clearing twice; target is nulled first so the binding
    // stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLoginUserPhone = null;
    target.textLoginPwd = null;
    target.textLoginLogin = null;
    target.loginSeePwdIcon = null;

    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
  }
}
