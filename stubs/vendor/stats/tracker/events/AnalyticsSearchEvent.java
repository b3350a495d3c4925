// Stand-in for an outside analytics service: it keeps the events it is sent and writes each to the log.
package vendor.stats.tracker.events;

public class AnalyticsSearchEvent extends AnalyticsEvent {
}
