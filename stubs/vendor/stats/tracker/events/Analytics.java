// Stand-in for an outside analytics service: it keeps the events it is sent and writes each to the log.
package vendor.stats.tracker.events;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    private static final String TAG = "Analytics";
    private static Analytics instance;

    /** Every event sent so far, oldest first. */
    public static final List<AnalyticsEvent> events = new ArrayList<>();

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void trackEvent(AnalyticsEvent event) {
        record("event", event);
    }

    public void trackSearch(AnalyticsSearchEvent event) {
        record("search", event);
    }

    private void record(String kind, AnalyticsEvent event) {
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, kind + " " + event.attributes);
    }
}
