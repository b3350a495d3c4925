// Stand-in for an outside crash-report kit: it reports nothing.
package app.crash.report;

public class CrashReporter {
}
