/*
 * Stand-in for XXPermissions' old API (with(Activity)...request(OnPermission)): checks with
 * ContextCompat.checkSelfPermission, asks for the missing permissions through a headless
 * Fragment, and reports the outcome to OnPermission.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /** activity must be a FragmentActivity when a permission is still missing. */
    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Accepted for the caller; this stand-in asks once and reports a denial through noPermission. */
    public XXPermissions constantRequest() {
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Call on the main thread. Answers at once when nothing is missing. */
    public void request(OnPermission callback) {
        String[] requested = permissions.toArray(new String[0]);
        if (isHasPermission(activity, requested)) {
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity to ask for permissions");
        }
        PermissionFragment.request((FragmentActivity) activity, missing(activity, requested),
                () -> report(callback));
    }

    private void report(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, false);
        }
        // Denied with no rationale to show means "don't ask again": only Settings can grant it.
        boolean quick = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                quick = true;
            }
        }
        callback.noPermission(denied, quick);
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        return missing(context, permissions).length == 0;
    }

    /** Opens this app's page in the system Settings. */
    public static void gotoPermissionSettings(Context context) {
        // The library first tries device-specific permission pages and falls back to this page.
        // This stub always opens the app details screen.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
