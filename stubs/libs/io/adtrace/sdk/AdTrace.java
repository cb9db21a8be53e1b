// Stand-in for io.adtrace.sdk.AdTrace (AdTrace attribution SDK, not served): logs each event, sends nothing.
package io.adtrace.sdk;

import android.util.Log;

public final class AdTrace {
    private static final String TAG = "AdTrace";

    private AdTrace() {
    }

    public static void trackEvent(AdTraceEvent event) {
        Log.i(TAG, "trackEvent " + event.getEventToken() + " (stand-in: not sent)");
    }
}
