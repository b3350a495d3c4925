// Stand-in for an outside analytics service: it keeps the events it is sent and writes each to the log.
package vendor.stats.tracker.events;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    public final Map<String, String> attributes = new LinkedHashMap<>();
}
