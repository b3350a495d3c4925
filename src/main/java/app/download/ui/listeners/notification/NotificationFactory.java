package app.download.ui.listeners.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tonyodev.fetch2.database.DownloadInfo;

import d.g.a.r;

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
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void update(DownloadInfo download) {
        if (download.j == r.CANCELLED || download.j == r.DELETED) {
            manager.cancel(download.a);
            return;
        }
        if (download.j == r.REMOVED) return;
        boolean running = download.j == r.QUEUED || download.j == r.DOWNLOADING;
        int progress = download.g();
        String text;
        switch (download.j) {
            case DOWNLOADING:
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
            default:
                text = "Waiting in Queue";
                break;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(download.j == r.COMPLETED ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(download.d_4.substring(download.d_4.lastIndexOf("/") + 1))
                .setContentText(text)
                .setOngoing(running)
                .setOnlyAlertOnce(true);
        if (running) builder.setProgress(100, Math.max(progress, 0), progress == -1);
        manager.notify(download.a, builder.build());
    }
}
