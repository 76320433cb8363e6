/*
 * Wires the views of one homework-detail row into the fields of a
 * HomeworkDetailAdapter.ViewHolder, and later releases them. The constructor looks up each view by
 * id in the inflated row and stores it in the holder field of the same role. It stops with an
 * error at the first id that is absent or whose view cannot be cast to the field's type. unbind
 * then sets the same fields back to null, and each binding object can be unbound only once.
 */
package com.ralviro.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralviro.teacher.R;

/**
 * Implementing Unbinder lets whoever holds this object drop every view reference on the holder
 * with a single unbind call.
 */
public class HomeworkDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are written. It becomes null after unbind, and that null is how a
     * second unbind call is detected.
     */
    private HomeworkDetailAdapter.ViewHolder target;

    /**
     * source is the row's root view, and every lookup searches below it by id. The description
     * string names the holder field in the error raised on failure. For example, a row layout
     * without tittle_item stops at the first lookup, so none of the later fields are assigned.
     */
    public HomeworkDetailAdapter$ViewHolder_ViewBinding(HomeworkDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tittleItem = Utils.findRequiredViewAsType(source, R.id.tittle_item, "field 'tittleItem'", TextView.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
        target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.countCommit = Utils.findRequiredViewAsType(source, R.id.count_commit, "field 'countCommit'", TextView.class);
        target.countUncommit = Utils.findRequiredViewAsType(source, R.id.count_uncommit, "field 'countUncommit'", TextView.class);
        target.countScore = Utils.findRequiredViewAsType(source, R.id.count_score, "field 'countScore'", TextView.class);
        target.seeDetail = Utils.findRequiredViewAsType(source, R.id.see_detail, "field 'seeDetail'", TextView.class);
        target.deleteDetail = Utils.findRequiredViewAsType(source, R.id.delete_detail, "field 'deleteDetail'", TextView.class);
        target.changeDetail = Utils.findRequiredViewAsType(source, R.id.change_detail, "field 'changeDetail'", TextView.class);
        target.stateDetail = Utils.findRequiredViewAsType(source, R.id.state_detail, "field 'stateDetail'", TextView.class);
        // lineModule, lineUnit and homeWorkSetLayout are looked up without a type, so only their
        // presence is checked and they are held as plain View.
        target.lineModule = Utils.findRequiredView(source, R.id.line_module, "field 'lineModule'");
        target.moduleNameLeft = Utils.findRequiredViewAsType(source, R.id.module_name_left, "field 'moduleNameLeft'", TextView.class);
        target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
        target.lineUnit = Utils.findRequiredView(source, R.id.line_unit, "field 'lineUnit'");
        target.unitNameLeft = Utils.findRequiredViewAsType(source, R.id.unit_name_left, "field 'unitNameLeft'", TextView.class);
        target.unitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitName'", TextView.class);
        target.modeName = Utils.findRequiredViewAsType(source, R.id.mode_name, "field 'modeName'", TextView.class);
        target.homeworkRequire = Utils.findRequiredViewAsType(source, R.id.homework_require, "field 'homeworkRequire'", TextView.class);
        target.homeWorkAllowPatch = Utils.findRequiredViewAsType(source, R.id.homework_allow_patch, "field 'homeWorkAllowPatch'", TextView.class);
        target.home_work_number = Utils.findRequiredViewAsType(source, R.id.home_work_number, "field 'home_work_number'", TextView.class);
        target.homeWorkSetLayout = Utils.findRequiredView(source, R.id.homeWorkSetLayout, "field 'homeWorkSetLayout'");
        // group and groupingGroup are ConstraintLayout Groups. The adapter toggles their
        // visibility to show or hide several views at once.
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.classGroupName = Utils.findRequiredViewAsType(source, R.id.class_grouping_name, "field 'classGroupName'", TextView.class);
        target.groupingGroup = Utils.findRequiredViewAsType(source, R.id.grouppingGroup, "field 'groupingGroup'", Group.class);
        // The cast check requires these two containers to be a ConstraintLayout and a LinearLayout
        // in the row layout. Changing either element type there makes this lookup fail.
        target.noPackageLayout = Utils.findRequiredViewAsType(source, R.id.noPackageLayout, "field 'noPackageLayout'", ConstraintLayout.class);
        target.hasPackageLayout = Utils.findRequiredViewAsType(source, R.id.hasPackageLayout, "field 'hasPackageLayout'", LinearLayout.class);
        target.packageNameTextView = Utils.findRequiredViewAsType(source, R.id.packageNameTextView, "field 'packageNameTextView'", TextView.class);
        // Here the field names differ from the ids: packageClassNameTextView comes from
        // classNameTextView and packageHomeWorkTypeTextView from homeWorkTypeTextView. A renamed
        // id must be matched in this file.
        target.packageClassNameTextView = Utils.findRequiredViewAsType(source, R.id.classNameTextView, "field 'packageClassNameTextView'", TextView.class);
        target.packageHomeWorkTypeTextView = Utils.findRequiredViewAsType(source, R.id.homeWorkTypeTextView, "field 'packageHomeWorkTypeTextView'", TextView.class);
        target.packegeStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.packegeStartTimeTextView, "field 'packegeStartTimeTextView'", TextView.class);
        target.packageEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.packageEndTimeTextView, "field 'packageEndTimeTextView'", TextView.class);
        target.packageNumLayout = Utils.findRequiredViewAsType(source, R.id.packageNumLayout, "field 'packageNumLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before the holder fields are
        // nulled. A repeated call therefore finds null and throws instead of running again.
        HomeworkDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here, so the holder keeps no reference
        // to the row's views. A field added to the constructor needs a matching line in this list.
        target.tittleItem = null;
        target.typeName = null;
        target.className = null;
        target.startTime = null;
        target.endTime = null;
        target.countCommit = null;
        target.countUncommit = null;
        target.countScore = null;
        target.seeDetail = null;
        target.deleteDetail = null;
        target.changeDetail = null;
        target.stateDetail = null;
        target.lineModule = null;
        target.moduleNameLeft = null;
        target.moduleName = null;
        target.lineUnit = null;
        target.unitNameLeft = null;
        target.unitName = null;
        target.modeName = null;
        target.homeworkRequire = null;
        target.homeWorkAllowPatch = null;
        target.home_work_number = null;
        target.homeWorkSetLayout = null;
        target.group = null;
        target.classGroupName = null;
        target.groupingGroup = null;
        target.noPackageLayout = null;
        target.hasPackageLayout = null;
        target.packageNameTextView = null;
        target.packageClassNameTextView = null;
        target.packageHomeWorkTypeTextView = null;
        target.packegeStartTimeTextView = null;
        target.packageEndTimeTextView = null;
        target.packageNumLayout = null;
    }
}
