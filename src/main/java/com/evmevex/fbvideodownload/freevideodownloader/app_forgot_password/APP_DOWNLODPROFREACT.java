/*
 * Lists the downloads of engine group eventId in a RecyclerView and keeps their rows current.
 * onCreate and onRestart ask MYAPPLICATINCLASS.fetch for the group, each with a callback built
 * with this activity. showDownloads rebuilds all rows from a list, and updateDownloads refreshes
 * rows that already exist. Between onStart and onStop this activity is the application's progress
 * listener, so onProgress updates arrive only while it is started. Pause, resume and retry forward
 * a row's id to fetch, while onDelete only drops the row.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.database.DownloadInfo;

import app.download.ui2.ActivityListCallback;
import app.download.ui2.AdFailedListener;
import app.download.ui2.DownloadActionListener;
import app.download.ui2.DownloadCreatedComparator;
import app.download.ui2.DownloadListAdapter;
import app.download.ui2.DownloadListCallback;
import app.download.ui2.MainActivityBinding;
import app.download.ui2.NativeAdLoadedListener;
import app.download.ui2.OpenActivityClickListener;
import app.download.ui2.VideoEndListener;
import app.media.MediaSaver;

import java.util.Collections;
import java.util.List;

/**
 * The "In Progress" screen: the app's downloads, one row each with its progress, and buttons that
 * pause, resume, retry or delete them on the engine.
 */
public class APP_DOWNLODPROFREACT extends AppCompatActivity implements DownloadActionListener, MYAPPLICATINCLASS.ProgressListener {
    // The engine group of every download the app queues.
    public static int eventId = 1;

    /**
     * Created by DataBindingUtil.setContentView and provides the toolbar, recyclerView and
     * gotoDownloadsButton used in onCreate.
     */
    public MainActivityBinding binding;
    /**
     * adapter.items holds the rows. Rows are found by building a DownloadItem that carries only
     * the id and calling indexOf on this list.
     */
    public DownloadListAdapter adapter;
    public UnifiedNativeAd nativeAd;

    public static UnifiedNativeAd getNativeAd(APP_DOWNLODPROFREACT activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(APP_DOWNLODPROFREACT activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    public static void populateNativeAdView(APP_DOWNLODPROFREACT activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaSaver.populateNativeAdView(nativeAd, adView, new VideoEndListener(activity));
    }

    // The first list, oldest download first.
    public static void showDownloads(APP_DOWNLODPROFREACT activity, List list) {
        // Collections.sort reorders the caller's list in place.
        Collections.sort(list, new DownloadCreatedComparator(activity));
        // Clearing first means a repeated call rebuilds the rows instead of appending duplicates.
        activity.adapter.items.clear();
        for (Object download : list) {
            DownloadListAdapter.DownloadItem item = new DownloadListAdapter.DownloadItem();
            // Each element is cast to both DownloadInfo and Download, and any other type throws
            // ClassCastException.
            item.id = ((DownloadInfo) download).id;
            item.download = (Download) download;
            activity.adapter.items.add(item);
            // An eta of -1 and a speed of 0 stand for "no live figures". This call fills in the
            // size text of the row just added.
            activity.onProgress(item.download, -1, 0);
        }
        // One full refresh after all rows are added; the per-row notifications from onProgress
        // happen before it.
        activity.adapter.notifyDataSetChanged();
    }

    // The rows again, for what changed while the screen was away.
    public static void updateDownloads(APP_DOWNLODPROFREACT activity, List list) {
        // onProgress skips downloads that have no row, so a download added to the group since
        // showDownloads ran does not appear here.
        for (Object download : list) {
            activity.onProgress((Download) download, -1, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_actdown_load_progress);
        setSupportActionBar(binding.toolbar);
        adapter = new DownloadListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.gotoDownloadsButton.setOnClickListener(new OpenActivityClickListener(this));
        // Loads the group through ActivityListCallback. The ad request below does not wait for the
        // list.
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(eventId, new ActivityListCallback(this));

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_app_id_native));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        builder.withAdListener(new AdFailedListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onStart() {
        // The next line registers this activity with the application. It is paired with clearing
        // the listener in onStop, so a stopped screen receives no progress calls.
        super.onStart();
        ((MYAPPLICATINCLASS) getApplication()).setProgressListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs before onStart when the screen comes back from stopped. The list is
        // re-read through DownloadListCallback, not the first-load callback.
        MYAPPLICATINCLASS.fetch.getDownloadsInGroup(eventId, new DownloadListCallback(this));
    }

    @Override
    public void onStop() {
        ((MYAPPLICATINCLASS) getApplication()).setProgressListener(null);
        // The listener is cleared before the super call.
        super.onStop();
    }

    // Puts the download's new state in its row; downloads without a row are not this screen's.
    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        DownloadListAdapter.DownloadItem item = new DownloadListAdapter.DownloadItem();
        item.id = ((DownloadInfo) download).id;
        // position is -1 when the download has no row, for example a download from another group.
        int position = adapter.items.indexOf(item);
        if (position == -1) {
            return;
        }
        // The stored row is updated, not the probe item built above.
        item = adapter.items.get(position);
        item.download = download;
        long total = ((DownloadInfo) download).getTotal();
        // A negative total gives an empty string; otherwise MediaSaver formats the byte count, and
        // the text is stored in item.directory.
        item.directory = total < 0 ? "" : MediaSaver.formatFileSize(total, this);
        item.etaMillis = etaInMilliSeconds;
        // downloadedBytes receives the per-second rate exactly as passed in.
        item.downloadedBytes = downloadedBytesPerSecond;
        // Only this row is rebound.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onPause(int id) {
        // The row is not touched here; it changes only when onProgress receives the new state.
        MYAPPLICATINCLASS.fetch.pause(id);
    }

    @Override
    public void onResume(int id) {
        MYAPPLICATINCLASS.fetch.resume(id);
    }

    @Override
    public void onRetry(int id) {
        MYAPPLICATINCLASS.fetch.retry(id);
    }

    // The engine has deleted it (ConfirmDeleteListener); its row goes.
    @Override
    public void onDelete(int id) {
        DownloadListAdapter.DownloadItem item = new DownloadListAdapter.DownloadItem();
        item.id = id;
        // An id with no row does nothing, so a repeated call changes nothing.
        int position = adapter.items.indexOf(item);
        if (position != -1) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
