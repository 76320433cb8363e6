/*
 * Shows toast messages from any thread and keeps at most one on screen. Each overload leads to
 * show(text, isLong). On the main thread, that method cancels the previous toast and shows a new
 * one built with the application context.
 */
package com.ralviro.teacher.rxhttp;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralviro.teacher.MyApplication;

public class Tip {
    /**
     * Read and replaced only inside runnables run on the main thread, so no locking is needed.
     */
    private static Toast mToast;
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        show(resId, false);
    }

    public static void show(int resId, boolean isLong) {
        show(MyApplication.getInstance().getString(resId), isLong);
    }

    public static void show(final CharSequence text) {
        show(text,false);
    }

    public static void show(final CharSequence text, final boolean isLong) {
        runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(MyApplication.getInstance(), text,
                    isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        // When already on the main thread, the runnable runs at once instead of waiting behind
        // queued messages. Otherwise it is posted to the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
