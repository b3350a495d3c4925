/*
 * Turns download-manager events into app updates. Most events send the download to the
 * application's progress listener, if one is set, with an eta of -1 and a speed of 0; onProgress
 * passes the real values instead. The listener also keeps MYAPPLICATINCLASS.downloads in step,
 * adding in onAdded and removing on cancel, remove and delete. A pending count is stored under
 * "myprocessitem" in shared preferences. It goes up on add and down on remove without going below
 * zero, and each new value is broadcast as the "pvalue" extra of the shared receiverIntent.
 */
package app.download.ui;

import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;

import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;
import app.fetch.core.FetchListener;

import java.util.List;

public class DownloadEventListener extends FetchListener {
    /**
     * Supplies progressListener, scanMedia and a small boolean store reached through getBoolean
     * and putBoolean.
     */
    public final MYAPPLICATINCLASS application;

    public DownloadEventListener(MYAPPLICATINCLASS application) {
        this.application = application;
    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        super.onStarted(download, downloadBlocks, totalBlocks);
    }

    // Download cancelled
    @Override
    public void onCancelled(Download download) {
        // Casts to DownloadInfo to read the id, so a Download of any other type throws
        // ClassCastException here. Cancelling leaves the pending count unchanged.
        MYAPPLICATINCLASS.fetch.remove(((DownloadInfo) download).getId());
        if (application.progressListener != null) application.progressListener.onProgress(download, -1, 0);
        MYAPPLICATINCLASS.downloads.remove(download);
    }

    @Override
    public void onPaused(Download download) {
        // A pause only refreshes the listener; the download stays in the in-memory list and the
        // count is unchanged.
        if (application.progressListener != null) application.progressListener.onProgress(download, -1, 0);
    }

    // Download removed
    @Override
    public void onRemoved(Download download) {
        if (application.progressListener != null) application.progressListener.onProgress(download, -1,0);
        MYAPPLICATINCLASS.downloads.remove(download);


        // Decrements the count but never below zero: a stored 3 becomes 2, while a stored 0 is
        // written back as 0.
        int myprocesitem = MYAPPLICATINCLASS.preferences.getInt("myprocessitem",0);
        if (myprocesitem==0){

            MYAPPLICATINCLASS.editor.putInt("myprocessitem",0);
            MYAPPLICATINCLASS.editor.apply();

        }else {

            myprocesitem = myprocesitem-1;
            MYAPPLICATINCLASS.editor.putInt("myprocessitem",myprocesitem);
            MYAPPLICATINCLASS.editor.apply();

        }
        // receiverIntent is one shared static intent, so each broadcast overwrites its earlier
        // "pvalue" extra.
        MYAPPLICATINCLASS.receiverIntent.putExtra("pvalue", myprocesitem);
        MYAPPLICATINCLASS.appContext.sendBroadcast(MYAPPLICATINCLASS.receiverIntent);


    }

    // Download deleted
    @Override
    public void onDeleted(Download download) {
        // Prints the current thread's stack to standard output, stopping after index 6, so at most
        // seven frames appear.
        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i = 0; i < ste.length; i++) {
            System.out.println(">>>>>>>>>>>....thread.." + i + " : " + ste[i].toString());
            if (i > 5) break;
        }
        if (application.progressListener != null) application.progressListener.onProgress(download, -1, 0);
        MYAPPLICATINCLASS.downloads.remove(download);

        // The count is adjusted on delete only when "defaultprocessitem" in processPreferences
        // equals 2; any other value leaves it as is.
        int downloadLimit = MYAPPLICATINCLASS.processPreferences.getInt("defaultprocessitem", 0);
        if (downloadLimit == 2) {

            // The "mydddcheck" flag alternates between deletes. When it is false, the count drops
            // by one and the flag is set to true; when it is true, the count is written back as it
            // was and the flag is reset to false. Starting at 4 with the flag false, the first
            // delete gives 3 and the second leaves 3.
            boolean activeDownloadExists = application.getBoolean("mydddcheck");

            if (!activeDownloadExists) {

                int myprocesitem = MYAPPLICATINCLASS.preferences.getInt("myprocessitem", 0);
                if (myprocesitem == 0) {

                    MYAPPLICATINCLASS.editor.putInt("myprocessitem", 0);
                    MYAPPLICATINCLASS.editor.apply();

                } else {

                    // Adding zero leaves a plain decrement.
                    myprocesitem = (myprocesitem - 1) + 0;
                    MYAPPLICATINCLASS.editor.putInt("myprocessitem", myprocesitem);
                    MYAPPLICATINCLASS.editor.apply();

                }
                MYAPPLICATINCLASS.receiverIntent.putExtra("pvalue", myprocesitem);
                MYAPPLICATINCLASS.appContext.sendBroadcast(MYAPPLICATINCLASS.receiverIntent);

                application.putBoolean("mydddcheck", true);

            } else if (application.getBoolean("mydddcheck")) {


                int myprocesitem = MYAPPLICATINCLASS.preferences.getInt("myprocessitem", 0);
                if (myprocesitem == 0) {

                    MYAPPLICATINCLASS.editor.putInt("myprocessitem", 0);
                    MYAPPLICATINCLASS.editor.apply();

                } else {

                    // Subtracting one and adding one gives back the stored value, so the count
                    // does not change here.
                    myprocesitem = (myprocesitem - 1) + 1;
                    MYAPPLICATINCLASS.editor.putInt("myprocessitem", myprocesitem);
                    MYAPPLICATINCLASS.editor.apply();
                }

                MYAPPLICATINCLASS.receiverIntent.putExtra("pvalue", myprocesitem);
                MYAPPLICATINCLASS.appContext.sendBroadcast(MYAPPLICATINCLASS.receiverIntent);

                application.putBoolean("mydddcheck", false);
            }

        }
    }

    @Override
    public void onResumed(Download download) {
        if (application.progressListener != null) application.progressListener.onProgress(download, -1, 0);
    }

    @Override
    public void onCompleted(Download download) {
        // The file is passed to scanMedia before the fetch record is removed by id. The download
        // is not taken out of MYAPPLICATINCLASS.downloads here.
        application.scanMedia(((DownloadInfo) download).getFile());
        MYAPPLICATINCLASS.fetch.remove(((DownloadInfo) download).getId());
        if (application.progressListener != null) application.progressListener.onProgress(download, -1, 0);
    }

    // Download added
    @Override
    public void onAdded(Download download) {
        // Shows a short toast in the application context for each newly added download.
        Toast.makeText(application.getApplicationContext(), "Download starting...", Toast.LENGTH_SHORT).show();

        // Logs one analytics event with a contentName attribute for each added download.
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent firebaseAnalyticsState = new AnalyticsEvent();
        firebaseAnalyticsState.attributes.put("contentName", "downlaod start");
        analytics.trackEvent(firebaseAnalyticsState);

        MYAPPLICATINCLASS.downloads.add(download);

        // Count the pending downloads and broadcast the new count.
        int myprocesitem = MYAPPLICATINCLASS.preferences.getInt("myprocessitem",0);
        // Both branches add one, so 0 becomes 1 and 5 becomes 6.
        if (myprocesitem==0){

            myprocesitem = myprocesitem+1;
            MYAPPLICATINCLASS.editor.putInt("myprocessitem",myprocesitem);
            MYAPPLICATINCLASS.editor.apply();

        }else {

            myprocesitem = myprocesitem+1;
            MYAPPLICATINCLASS.editor.putInt("myprocessitem",myprocesitem);
            MYAPPLICATINCLASS.editor.apply();

        }
        MYAPPLICATINCLASS.receiverIntent.putExtra("pvalue", myprocesitem);
        MYAPPLICATINCLASS.appContext.sendBroadcast(MYAPPLICATINCLASS.receiverIntent);
    }

    @Override
    public void onQueued(Download download, boolean b) {
        if (application.progressListener != null) application.progressListener.onProgress(download, -1,0);
    }

    @Override
    public void onError(Download download, Error fetchError, Throwable throwable) {
        // The base handler runs first, then the listener is told with the usual -1 and 0.
        super.onError(download, fetchError, throwable);
        if (application.progressListener != null) application.progressListener.onProgress(download, -1, 0);
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        // The only event that forwards the real eta and bytes-per-second values.
        if (application.progressListener != null) application.progressListener.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
    }
}
