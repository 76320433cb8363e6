/* Stand-in for RxLife's ObservableLife: subscribe overloads whose subscription is disposed when the owner is destroyed. */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ralviro.teacher.rxhttp.OnError;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Only these three subscribe overloads exist here, while RxLife's ObservableLife also has others,
 * such as subscribe() and subscribe(Observer); the overload that takes the app's OnError is not
 * part of RxLife at all.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** An error goes to RxJavaPlugins, as with Observable.subscribe(onNext). */
    public Disposable subscribe(Consumer<? super T> onNext) {
        LifeBinding binding = new LifeBinding(owner.getLifecycle());
        return binding.bind(upstream.doFinally(binding::unbind).subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        LifeBinding binding = new LifeBinding(owner.getLifecycle());
        return binding.bind(upstream.doFinally(binding::unbind).subscribe(onNext, onError));
    }

    /** Picked for lambdas and method references written against the app's ErrorInfo. */
    public Disposable subscribe(Consumer<? super T> onNext, OnError onError) {
        return subscribe(onNext, (Consumer<? super Throwable>) onError);
    }

    /** Disposes a subscription at ON_DESTROY; the observer is added and removed on the main thread. */
    private static final class LifeBinding implements LifecycleEventObserver {

        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final Lifecycle lifecycle;
        private Disposable disposable;
        private boolean finished; // main thread only

        LifeBinding(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        Disposable bind(Disposable d) {
            disposable = d;
            runOnMain(() -> {
                if (finished || d.isDisposed()) {
                    return;
                }
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else {
                    lifecycle.addObserver(this);
                }
            });
            return d;
        }

        void unbind() {
            runOnMain(() -> {
                finished = true;
                lifecycle.removeObserver(this);
            });
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                lifecycle.removeObserver(this);
                disposable.dispose();
            }
        }

        private static void runOnMain(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                MAIN.post(runnable);
            }
        }
    }
}
