// Stand-in for io.adtrace.sdk.AdTraceEvent (AdTrace attribution SDK, not served): the event token of one tracked event.
package io.adtrace.sdk;

public class AdTraceEvent {
    private final String eventToken;

    public AdTraceEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
