package app.download.main;

import app.download.browser.VideoFetchHandler;
import app.download.ui2.SelectionCallback;
import app.download.ui2.VideoInfoFetchTask;
import app.media.MediaSaver;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The second way to find a page's videos: VideoInfoFetchTask reads the page as a video description
 * with one URL per quality. It starts when the browser handler's first way found nothing.
 */
public class QualityResultHandler implements VideoInfoFetchTask.ResultCallback, SelectionCallback {
    public final VideoFetchHandler listener;
    public boolean useExtractor;
    public String url;
    public LinkedHashMap<String, String> qualities;
    public String title;

    public QualityResultHandler(VideoFetchHandler listener) {
        this.listener = listener;
    }

    public void onFetchFailed() {
        useExtractor = listener.showDialogs;
        url = listener.source;
        new VideoInfoFetchTask(listener.activity, url, useExtractor, this).execute();
    }

    public void onQualitiesLoaded(LinkedHashMap<String, String> qualities, String title) {
        this.qualities = qualities;
        this.title = title;
        MediaSaver.showDialog(listener.activity, url, title, new ArrayList<>(qualities.keySet()), this);
    }

    @Override
    public void onItemSelected(String label) {
        VideoFetchHandler.enqueue(qualities.get(label), title);
    }

    @Override
    public void onDismissed() {
    }
}
