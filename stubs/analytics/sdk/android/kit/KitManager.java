// Stand-in for an outside crash-report kit: it starts nothing and reports nothing.
package analytics.sdk.android.kit;

import android.content.Context;

import app.crash.report.CrashReporter;

public final class KitManager {
    private KitManager() {
    }

    public static void with(Context context, CrashReporter reporter) {
    }
}
