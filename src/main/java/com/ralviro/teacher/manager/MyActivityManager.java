package com.ralviro.teacher.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that pushed themselves, so that closeAll() can finish them all (logout,
 * a login elsewhere, leaving the app).
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private MyActivityManager() {
    }

    public static MyActivityManager getScreenManagerInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every pushed activity. Callers start the next screen first; it is not in the list
     * yet, since it pushes itself later in its own onCreate.
     */
    public void closeAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
