// Stand-in for the download engine library (Fetch2, not served): the listener of download events.
package app.fetch.core;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

import d.g.a.d_2;

/**
 * Every call comes on the main thread with a copy of the download taken when the event happened.
 * Subclasses override the events they want.
 */
public abstract class FetchListener {
    /** Added. */
    public void a(Download download) {
    }

    /** Queued; waitingOnNetwork is always false, any network is used. */
    public void a(Download download, boolean waitingOnNetwork) {
    }

    /** Started (again) over HTTP. */
    public void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
    }

    /** Progress, at most every half second while bytes arrive, and once at the end. */
    public void a(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    /** Failed. */
    public void a(Download download, d_2 error, Throwable throwable) {
    }

    /** Cancelled. */
    public void c(Download download) {
    }

    /** Paused. */
    public void d(Download download) {
    }

    /** Removed; the file stays. */
    public void e(Download download) {
    }

    /** Deleted with its file. */
    public void f(Download download) {
    }

    /** Resumed. */
    public void g(Download download) {
    }

    /** Completed; the file is whole. */
    public void h(Download download) {
    }
}
