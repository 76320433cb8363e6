/*
 * Binds ManageDialog's four text views by id and routes clicks on its cancel and confirm buttons
 * to onViewClicked. Lookups start from the given source view, which defaults to the dialog
 * window's decor view. unbind clears the dialog's view fields, removes both click listeners, and
 * can run only once.
 */
package com.ralviro.teacher.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

public class ManageDialog_ViewBinding implements Unbinder {
    private ManageDialog target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view7f090056;
    private View view7f090294;

    public ManageDialog_ViewBinding(ManageDialog target) {
        // Searches the window's decor view, so the dialog's content must already be set, for
        // example after setContentView in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public ManageDialog_ViewBinding(final ManageDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type, and the quoted text names the field
        // in the error message.
        target.attentionText = Utils.findRequiredViewAsType(source, R.id.attention_text, "field 'attentionText'", TextView.class);
        target.managerTittle = Utils.findRequiredViewAsType(source, R.id.manager_tittle, "field 'managerTittle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view7f090056 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManageDialog target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attentionText = null;
        target.managerTittle = null;
        target.cancel = null;
        target.sure = null;

        view7f090056.setOnClickListener(null);
        view7f090056 = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
    }
}
