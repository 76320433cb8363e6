/* Stand-in for JAnalytics' Event: the base of all events; keeps its extra key/value pairs. */
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {

    private final Map<String, String> extras = new LinkedHashMap<>();

    public Event addKeyValue(String key, String value) {
        extras.put(key, value);
        return this;
    }

    /** A null map adds nothing. */
    public Event addExtMap(Map<String, String> map) {
        if (map != null) {
            extras.putAll(map);
        }
        return this;
    }
}
