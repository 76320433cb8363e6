/*
 * Stand-in for MobSDK: records the privacy-policy answer and hands out the application Context.
 * Without MobSDK.init, the Context is the current Application, found through
 * android.app.ActivityThread.currentApplication().
 */
package com.mob;

import android.app.Application;
import android.content.Context;

public final class MobSDK {

    private static Context context;
    private static Boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /**
     * The running Application when it can be found (so a new Application, as in each Robolectric
     * test, is picked up), else the last one found; null if none was ever found.
     */
    public static synchronized Context getContext() {
        Application application = currentApplication();
        if (application != null) {
            context = application;
        }
        return context;
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
