package com.ralviro.teacher.util;

import android.content.Context;
import android.view.View;

import com.ralviro.teacher.dialog.PermissionDialog;

/**
 * Shows and hides the prompt that sends the user to the settings page for a denied permission.
 */
public class PermissionUtils {
    private Context context;
    private PermissionDialog dialog;

    public PermissionUtils(Context context) {
        this.context = context;
    }

    /**
     * permissionName is the permission's display name, e.g. "相机"; listener handles the settings button.
     */
    public void showDialog(String permissionName, View.OnClickListener listener) {
        hideDialog();
        dialog = new PermissionDialog(context, "请在设置中开启" + permissionName + "权限，否则无法使用该功能", listener, false);
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
