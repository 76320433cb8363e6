/*
 * Binds the login-type row's name view: the constructor looks up R.id.nameTextView in the given
 * view and stores it on the holder, and unbind nulls that field and the stored target, throwing if
 * it is called a second time.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class LoginTypeListAdapter$LoginTypeViewHolder_ViewBinding implements Unbinder {
  private LoginTypeListAdapter.LoginTypeViewHolder target;

  public LoginTypeListAdapter$LoginTypeViewHolder_ViewBinding(
      LoginTypeListAdapter.LoginTypeViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginTypeListAdapter.LoginTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
