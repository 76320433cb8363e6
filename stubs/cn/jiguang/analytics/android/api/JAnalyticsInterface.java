/* Stand-in for JAnalytics' JAnalyticsInterface: no analytics service exists here, so every call does nothing. */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public final class JAnalyticsInterface {

    private JAnalyticsInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void initCrashHandler(Context context) {
    }

    public static void stopCrashHandler(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, Event event) {
    }
}
