/*
 * Links CreateClassActivity's annotated fields to views found in its layout. Clicks on the grade
 * label, the create button and the back area are all routed to onViewClicked. The one-argument
 * constructor searches the window's decor view. unbind clears every field and listener and may run
 * only once.
 */
package com.ralviro.teacher.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class CreateClassActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private CreateClassActivity target;

    private View selectClassView;
    private View textCreateView;
    private View backLayoutView;

    public CreateClassActivity_ViewBinding(CreateClassActivity target) {
        // Searches the decor view, so setContentView must already have run; the activity binds
        // right after it.
        this(target, target.getWindow().getDecorView());
    }

    public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is missing from the layout; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.select_class, "field 'selectClass' and method 'onViewClicked'");
        target.selectClass = Utils.castView(view, R.id.select_class, "field 'selectClass'", TextView.class);
        selectClassView = view;
        // The debouncing listener ignores a repeat click delivered before the previous click has
        // finished dispatching, which limits double submits from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerClassname = Utils.findRequiredViewAsType(source, R.id.register_classname, "field 'registerClassname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_create, "field 'textCreate' and method 'onViewClicked'");
        target.textCreate = Utils.castView(view, R.id.text_create, "field 'textCreate'", TextView.class);
        textCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLayoutLogin = Utils.findRequiredViewAsType(source, R.id.relativeLayout_login, "field 'relativeLayoutLogin'", LinearLayout.class);
        // back_layout has no field in the activity, only a click handler, so the view is kept just
        // so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateClassActivity target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectClass = null;
        target.registerClassname = null;
        target.textCreate = null;
        target.relativeLayoutLogin = null;

        // Removing the listeners stops the views from holding references back to the activity.
        selectClassView.setOnClickListener(null);
        selectClassView = null;
        textCreateView.setOnClickListener(null);
        textCreateView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
    }
}
