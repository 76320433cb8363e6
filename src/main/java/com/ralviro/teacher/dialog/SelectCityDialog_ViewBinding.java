/*
 * Connects SelectCityDialog's annotated fields to views in the dialog's layout and routes taps on
 * the three breadcrumb views to onViewClicked. The constructor finds each view by id and assigns
 * it to the dialog's field, failing at once if a view is missing or has the wrong type. unbind
 * reverses this by clearing the fields and the click listeners. Binding has to happen after the
 * content view is set, and unbind may run only once.
 */
package com.ralviro.teacher.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;
import com.ralviro.teacher.view.WarpLinearLayout;

/**
 * ViewBinding class for dialog
 */

public class SelectCityDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private SelectCityDialog target;

    /**
     * Searches the dialog window's decor view, so the dialog's content view must already be set or
     * the required lookups fail.
     */
    public SelectCityDialog_ViewBinding(SelectCityDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityDialog_ViewBinding(final SelectCityDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the id is absent or the view has another type.
        target.textSelectCity = Utils.findRequiredViewAsType(source, R.id.text_select_city, "field 'textSelectCity'", TextView.class);
        target.textSelectQuyuContent = Utils.findRequiredViewAsType(source, R.id.text_select_quyu_content, "field 'textSelectQuyuContent'", TextView.class);
        View view;
        // Each breadcrumb view is also kept in a field of this binding, so unbind can still remove
        // its listener after the dialog's fields are cleared.
        view = Utils.findRequiredView(source, R.id.text_quyu_provience, "field 'textQuyuProvience' and method 'onViewClicked'");
        target.textQuyuProvience = Utils.castView(view, R.id.text_quyu_provience, "field 'textQuyuProvience'", TextView.class);
        view7f0902bc = view;
        // ButterKnife's debouncing listener ignores repeated taps in quick succession, so one tap
        // triggers one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_quyu_city, "field 'textQuyuCity' and method 'onViewClicked'");
        target.textQuyuCity = Utils.castView(view, R.id.text_quyu_city, "field 'textQuyuCity'", TextView.class);
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_quyu_area, "field 'textQuyuArea' and method 'onViewClicked'");
        target.textQuyuArea = Utils.castView(view, R.id.text_quyu_area, "field 'textQuyuArea'", TextView.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearlayoutQuyu = Utils.findRequiredViewAsType(source, R.id.linearlayout_quyu, "field 'linearlayoutQuyu'", LinearLayout.class);
        target.selectCityWarpLinearlayoutAg = Utils.findRequiredViewAsType(source, R.id.select_city_warpLinearlayout_ag, "field 'selectCityWarpLinearlayoutAg'", WarpLinearLayout.class);
        target.linearlayoutSelectAg = Utils.findRequiredViewAsType(source, R.id.linearlayout_select_ag, "field 'linearlayoutSelectAg'", LinearLayout.class);
        target.selectCityWarpLinearlayoutHk = Utils.findRequiredViewAsType(source, R.id.select_city_warpLinearlayout_hk, "field 'selectCityWarpLinearlayoutHk'", WarpLinearLayout.class);
        target.linearlayoutSelectHk = Utils.findRequiredViewAsType(source, R.id.linearlayout_select_hk, "field 'linearlayoutSelectHk'", LinearLayout.class);
        target.selectCityWarpLinearlayoutLs = Utils.findRequiredViewAsType(source, R.id.select_city_warpLinearlayout_ls, "field 'selectCityWarpLinearlayoutLs'", WarpLinearLayout.class);
        target.linearlayoutSelectLs = Utils.findRequiredViewAsType(source, R.id.linearlayout_select_ls, "field 'linearlayoutSelectLs'", LinearLayout.class);
        target.selectCityWarpLinearlayoutTz = Utils.findRequiredViewAsType(source, R.id.select_city_warpLinearlayout_tz, "field 'selectCityWarpLinearlayoutTz'", WarpLinearLayout.class);
        target.linearlayoutSelectTz = Utils.findRequiredViewAsType(source, R.id.linearlayout_select_tz, "field 'linearlayoutSelectTz'", LinearLayout.class);
        target.listviewSelectCity = Utils.findRequiredViewAsType(source, R.id.listview_select_city, "field 'listviewSelectCity'", ListView.class);
        target.eyeCareLayout = Utils.findRequiredViewAsType(source, R.id.eyeCare_layout, "field 'eyeCareLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SelectCityDialog target = this.target;
        // A second call throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSelectCity = null;
        target.textSelectQuyuContent = null;
        target.textQuyuProvience = null;
        target.textQuyuCity = null;
        target.textQuyuArea = null;
        target.linearlayoutQuyu = null;
        target.selectCityWarpLinearlayoutAg = null;
        target.linearlayoutSelectAg = null;
        target.selectCityWarpLinearlayoutHk = null;
        target.linearlayoutSelectHk = null;
        target.selectCityWarpLinearlayoutLs = null;
        target.linearlayoutSelectLs = null;
        target.selectCityWarpLinearlayoutTz = null;
        target.linearlayoutSelectTz = null;
        target.listviewSelectCity = null;
        target.eyeCareLayout = null;

        // Removing the listeners drops the references to the dialog that these views held through
        // them.
        view7f0902bc.setOnClickListener(null);
        view7f0902bc = null;
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
    }

    private View view7f0902bc;
    private View view7f0902bb;
    private View view7f0902ba;
}
