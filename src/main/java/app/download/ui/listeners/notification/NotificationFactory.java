/*
 * Builds and posts one notification per DownloadInfo on a low-importance channel. The notification
 * id is the download id, so each update replaces the earlier one for that download.
 */
package app.download.ui.listeners.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

/**
 * One notification per download, under the download's id, redrawn at each event the engine
 * reports. A cancelled or deleted download loses it; a removed one keeps its last state.
 */
public class NotificationFactory {
    public static final String CHANNEL_ID = "downloads";
    public final Context context;
    public final NotificationManager manager;

    public NotificationFactory(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; below that the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void update(DownloadInfo download) {
        if (download.status == Status.CANCELLED || download.status == Status.DELETED) {
            // Cancels with the same id that notify used, so it removes exactly this download's
            // notification.
            manager.cancel(download.id);
            return;
        }
        // Returns before notify, so the last state posted stays on screen.
        if (download.status == Status.REMOVED) return;
        // Queued and downloading notifications are ongoing and carry a bar; paused, done and
        // failed ones can be swiped away.
        boolean running = download.status == Status.QUEUED || download.status == Status.DOWNLOADING;
        int progress = download.getProgress();
        String text;
        switch (download.status) {
            case DOWNLOADING:
                // A progress of -1 means the total is unknown, so the text says "Downloading"
                // instead of a percent.
                text = progress == -1 ? "Downloading" : progress + "%";
                break;
            case PAUSED:
                text = "Paused";
                break;
            case COMPLETED:
                text = "Done";
                break;
            case FAILED:
                text = "Error";
                break;
            // Covers QUEUED and any status not listed above.
            default:
                text = "Waiting in Queue";
                break;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(download.status == Status.COMPLETED ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(download.file.substring(download.file.lastIndexOf("/") + 1))
                .setContentText(text)
                .setOngoing(running)
                .setOnlyAlertOnce(true);
        // Progress 42 gives a bar at 42 of 100. Progress -1 is clamped to 0 and the bar is
        // indeterminate.
        if (running) builder.setProgress(100, Math.max(progress, 0), progress == -1);
        manager.notify(download.id, builder.build());
    }
}
