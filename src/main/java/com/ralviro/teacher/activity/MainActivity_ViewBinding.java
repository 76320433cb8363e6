/*
 * Connects MainActivity's layout to its fields and click handlers, and undoes that connection. The
 * constructor looks up nine views by id and stores them in fields on the activity. It then
 * attaches a debouncing click listener to four module views, and each listener passes the clicked
 * view to the activity's single onViewClicked. Those four module views are also kept in this
 * object so that unbind can detach their listeners. unbind then clears the target and every bound
 * field, and it may run only once per binding.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Holds the view for R.id.main_module_put_work so unbind can remove its listener; the next
     * three fields do the same for the see-work, class and mine module views.
     */
    private View view7f0901bf;
    private View view7f0901c0;
    private View view7f0901bd;
    private View view7f0901be;

    public MainActivity_ViewBinding(MainActivity target) {
        // Ids are resolved under the window's decor view, so setContentView must already have run,
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is not found under source or the view is
        // not of the given class; the quoted text names the field in that error.
        target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", FrameLayout.class);
        target.textPutWork = Utils.findRequiredViewAsType(source, R.id.text_put_work, "field 'textPutWork'", TextView.class);
        target.textSeeWork = Utils.findRequiredViewAsType(source, R.id.text_see_work, "field 'textSeeWork'", TextView.class);
        target.textClass = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'textClass'", TextView.class);
        target.imageMine = Utils.findRequiredViewAsType(source, R.id.image_mine, "field 'imageMine'", ImageView.class);
        target.textUser = Utils.findRequiredViewAsType(source, R.id.text_user, "field 'textUser'", TextView.class);
        target.imageSeeWork = Utils.findRequiredViewAsType(source, R.id.image_see_work, "field 'imageSeeWork'", ImageView.class);
        target.imagePutWork = Utils.findRequiredViewAsType(source, R.id.image_put_work, "field 'imagePutWork'", ImageView.class);
        target.imageClass = Utils.findRequiredViewAsType(source, R.id.image_class, "field 'imageClass'", ImageView.class);
        // The module views get only a click listener, not a field, and all four share
        // onViewClicked, so that method must tell them apart by clicked.getId().
        view = Utils.findRequiredView(source, R.id.main_module_put_work, "method 'onViewClicked'");
        view7f0901bf = view;
        // After a click, DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread re-enables them, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_module_see_work, "method 'onViewClicked'");
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_module_class, "method 'onViewClicked'");
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_module_mine, "method 'onViewClicked'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFragment = null;
        target.textPutWork = null;
        target.textSeeWork = null;
        target.textClass = null;
        target.imageMine = null;
        target.textUser = null;
        target.imageSeeWork = null;
        target.imagePutWork = null;
        target.imageClass = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that capture the activity.
        view7f0901bf.setOnClickListener(null);
        view7f0901bf = null;
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
    }
}
