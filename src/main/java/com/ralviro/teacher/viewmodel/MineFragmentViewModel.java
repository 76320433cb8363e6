/*
 * Adds nothing to BaseViewModel, so callers must still call init before using the tracking-point
 * methods.
 */
package com.ralviro.teacher.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class MineFragmentViewModel extends BaseViewModel {
    public MineFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
