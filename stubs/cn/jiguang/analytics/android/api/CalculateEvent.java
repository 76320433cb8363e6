/* Stand-in for JAnalytics' CalculateEvent: keeps the values it is given. */
package cn.jiguang.analytics.android.api;

public class CalculateEvent extends Event {

    private String eventId;
    private double eventValue;

    public CalculateEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public CalculateEvent setEventValue(double eventValue) {
        this.eventValue = eventValue;
        return this;
    }
}
