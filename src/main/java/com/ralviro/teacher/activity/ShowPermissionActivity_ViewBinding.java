/*
 * Binds ShowPermissionActivity's agreement checkbox and three text views by id, and sends clicks
 * on the three text views to its onViewClicked through debouncing listeners. Each clickable view
 * is looked up once, cast to TextView for its field, and also kept here so unbind can remove its
 * listener. unbind clears the target, all four fields and the three listeners, and it throws if
 * called twice.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class ShowPermissionActivity_ViewBinding implements Unbinder {
    private ShowPermissionActivity target;
    /**
     * Kept only so unbind can detach listeners: the protocol, start and refuse text views, in that
     * order.
     */
    private View view7f090206;
    private View view7f0901a1;
    private View view7f09018b;

    public ShowPermissionActivity_ViewBinding(ShowPermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowPermissionActivity_ViewBinding(final ShowPermissionActivity target, View source) {
        this.target = target;

        View view;
        target.mAgreeCheckBox = Utils.findRequiredViewAsType(source, R.id.mAgreeCheckBox, "field 'mAgreeCheckBox'", CheckBox.class);
        // One lookup serves both the field and the listener, and the description names both in the
        // error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.protocolTextView, "field 'protocolTextView' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView.
        target.protocolTextView = Utils.castView(view, R.id.protocolTextView, "field 'protocolTextView'", TextView.class);
        view7f090206 = view;
        // All three views share onViewClicked, which tells them apart by id; debouncing drops
        // further taps until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mStartUseTextView, "field 'mStartUseTextView' and method 'onViewClicked'");
        target.mStartUseTextView = Utils.castView(view, R.id.mStartUseTextView, "field 'mStartUseTextView'", TextView.class);
        view7f0901a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRefuseTextView, "field 'mRefuseTextView' and method 'onViewClicked'");
        target.mRefuseTextView = Utils.castView(view, R.id.mRefuseTextView, "field 'mRefuseTextView'", TextView.class);
        view7f09018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShowPermissionActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAgreeCheckBox = null;
        target.protocolTextView = null;
        target.mStartUseTextView = null;
        target.mRefuseTextView = null;

        // Removing the listeners means the views no longer reference the activity through them.
        view7f090206.setOnClickListener(null);
        view7f090206 = null;
        view7f0901a1.setOnClickListener(null);
        view7f0901a1 = null;
        view7f09018b.setOnClickListener(null);
        view7f09018b = null;
    }
}
