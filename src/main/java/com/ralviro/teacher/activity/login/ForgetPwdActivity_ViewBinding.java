/*
 * Links ForgetPwdActivity's annotated fields to views in its layout. Clicks from the get-code
 * text, the password-visibility icon, the go-to-login link, the back area and the change-password
 * button all go to onViewClicked. Views that serve only as click targets are still kept in fields,
 * so their listeners can be removed. unbind nulls the activity's fields and listeners once, and a
 * second call throws.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks bindings that were already released.
     */
    private ForgetPwdActivity target;

    private View textForgetGetYzmView;
    private View forgetSeePwdIconView;
    private View textGotoLoginView;
    private View backLayoutView;
    private View textChangePwdView;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Binds against the window's decor view, so the content view must already be set;
        // ForgetPwdActivity calls ButterKnife.bind after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which finds and casts in one step and fails
        // with the quoted field name if the id is missing or the type differs.
        target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
        target.editForgetPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_phone, "field 'editForgetPhone'", EditText.class);
        target.editForgetYzm = Utils.findRequiredViewAsType(source, R.id.edit_forget_yzm, "field 'editForgetYzm'", EditText.class);
        // Views that are both fields and click targets are found once, cast, stored for unbind,
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.text_forget_get_yzm, "field 'textForgetGetYzm' and method 'onViewClicked'");
        target.textForgetGetYzm = Utils.castView(view, R.id.text_forget_get_yzm, "field 'textForgetGetYzm'", TextView.class);
        textForgetGetYzmView = view;
        // Every listener forwards to the same onViewClicked, which switches on the view id;
        // debouncing ignores a repeat click delivered before the previous one has finished
        // dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editForgetPwd = Utils.findRequiredViewAsType(source, R.id.edit_forget_pwd, "field 'editForgetPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.forget_see_pwd_icon, "field 'forgetSeePwdIcon' and method 'onViewClicked'");
        target.forgetSeePwdIcon = Utils.castView(view, R.id.forget_see_pwd_icon, "field 'forgetSeePwdIcon'", ImageView.class);
        forgetSeePwdIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound even when change mode hides the link; a hidden view just receives no clicks.
        view = Utils.findRequiredView(source, R.id.text_goto_login, "field 'textGotoLogin' and method 'onViewClicked'");
        target.textGotoLogin = Utils.castView(view, R.id.text_goto_login, "field 'textGotoLogin'", TextView.class);
        textGotoLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back_layout and text_change_pwd have no fields in the activity, only click handling.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_change_pwd, "method 'onViewClicked'");
        textChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Throws on a second unbind instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity no longer holds these views after unbinding.
        target.activityTittle = null;
        target.editForgetPhone = null;
        target.editForgetYzm = null;
        target.textForgetGetYzm = null;
        target.editForgetPwd = null;
        target.forgetSeePwdIcon = null;
        target.textGotoLogin = null;

        // Each stored view drops its listener, which removes the reference from the view back to
        // the activity.
        textForgetGetYzmView.setOnClickListener(null);
        textForgetGetYzmView = null;
        forgetSeePwdIconView.setOnClickListener(null);
        forgetSeePwdIconView = null;
        textGotoLoginView.setOnClickListener(null);
        textGotoLoginView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        textChangePwdView.setOnClickListener(null);
        textChangePwdView = null;
    }
}
