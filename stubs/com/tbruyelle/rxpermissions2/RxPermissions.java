/*
 * Stand-in for RxPermissions (rxpermissions2): request(...) checks with
 * ContextCompat.checkSelfPermission, asks for the missing permissions through a headless
 * Fragment, and emits true only when all of them are granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Subscribe on the main thread. Emits one value, then completes. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            String[] missing = missing(permissions);
            if (missing.length == 0) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            PermissionFragment.request(activity, missing, () -> {
                emitter.onNext(missing(permissions).length == 0);
                emitter.onComplete();
            });
        });
    }

    private String[] missing(String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }
}
