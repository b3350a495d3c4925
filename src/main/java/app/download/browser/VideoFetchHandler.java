package app.download.browser;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

import app.download.main.QualityResultHandler;
import app.download.ui2.FileInfo;
import app.download.ui2.SelectionCallback;
import app.download.ui2.VideoFetchTask;
import app.media.MediaSaver;
import downloader.browser.app.core.album.WebAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A browser tab's download handler. It looks for the video files in the page, lets the user choose
 * one in a sheet and queues it. When the page shows none, the fallback tries the second way.
 */
public class VideoFetchHandler implements VideoFetchTask.FetchCallback, SelectionCallback {
    public final Activity activity;
    public boolean showDialogs;
    public String source;
    public final QualityResultHandler fallback;
    public HashMap<String, FileInfo> videos;
    public String title;

    public VideoFetchHandler(Activity activity) {
        this.activity = activity;
        fallback = new QualityResultHandler(this);
    }

    public void startDownload(boolean showDialogs, String url, WebAlbum webAlbum) {
        this.showDialogs = showDialogs;
        source = url;
        new VideoFetchTask(activity, url, showDialogs, this).execute();
    }

    /**
     * videos is keyed by quality label; the sheet lists the labels.
     */
    public void onVideosFetched(HashMap<String, FileInfo> videos, String title) {
        this.videos = videos;
        this.title = title;
        MediaSaver.showDialog(activity, source, title, new ArrayList<>(videos.keySet()), this);
    }

    @Override
    public void onItemSelected(String label) {
        enqueue(videos.get(label).path, title);
    }

    @Override
    public void onDismissed() {
    }

    /**
     * Neither way found a video in the page.
     */
    public void onFailed() {
        Toast.makeText(activity, "No video found on this page", Toast.LENGTH_SHORT).show();
    }

    /**
     * Queues url as "title.mp4" in the app folder, in the group the progress screen lists.
     */
    public static void enqueue(String url, String title) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Video Downloader and Browser");
        folder.mkdirs();
        MYAPPLICATINCLASS.fetch.enqueue(url, new File(folder, title + ".mp4").getPath(), APP_DOWNLODPROFREACT.eventId);
    }
}
