/* Stand-in for JAnalytics' Currency. */
package cn.jiguang.analytics.android.api;

public enum Currency {
    /**
     * Only CNY exists here; JAnalytics' Currency also has USD.
     */
    CNY
}
