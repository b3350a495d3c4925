// Stand-in for the download engine library (Fetch2, not served): the listener of download events.
package app.fetch.core;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

/**
 * Every call comes on the main thread with a copy of the download taken when the event happened.
 * Subclasses override the events they want.
 */
public abstract class FetchListener {
    /** Added. */
    public void onAdded(Download download) {
    }

    /** Queued; waitingOnNetwork is always false, any network is used. */
    public void onQueued(Download download, boolean waitingOnNetwork) {
    }

    /** Started (again) over HTTP. */
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
    }

    /** Progress, at most every half second while bytes arrive, and once at the end. */
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    /** Failed. */
    public void onError(Download download, Error error, Throwable throwable) {
    }

    /** Cancelled. */
    public void onCancelled(Download download) {
    }

    /** Paused. */
    public void onPaused(Download download) {
    }

    /** Removed; the file stays. */
    public void onRemoved(Download download) {
    }

    /** Deleted with its file. */
    public void onDeleted(Download download) {
    }

    /** Resumed. */
    public void onResumed(Download download) {
    }

    /** Completed; the file is whole. */
    public void onCompleted(Download download) {
    }
}
