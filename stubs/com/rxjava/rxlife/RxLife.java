/* Stand-in for RxLife (com.rxjava.rxlife): delivers an Observable on the main thread and ends it when a LifecycleOwner is destroyed. */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxLife {

    private RxLife() {
    }

    /** Use with Observable.as(...): observes on the main thread, disposes on owner's ON_DESTROY. */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
