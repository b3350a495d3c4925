/*
 * Lists the browsing history in a ListView, with an empty-state view, a clear-all button and a
 * native ad. onCreate looks up both views before wiring the item-click and clear-all listeners and
 * running HistoryTask, since those objects are given this activity. The loader, listeners and ad
 * callbacks reach the activity's state through the static get/set pairs: the preferences, the item
 * maps, the parallel title and URL lists, the adapter and the views.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.MediaSaver;
import app.listeners.ClearAllHistoryClickListener;
import app.listeners.HistoryAdListener;
import app.listeners.HistoryAdLoadedListener;
import app.listeners.HistoryItemClickListener;
import app.listeners.HistoryLoaderTask;
import app.listeners.HistoryVideoCallback;
import app.ui.HistoryAdapter;

/**
 * The visited pages, newest first. A tapped one is handed back to the browser through
 * "saveurlcheck".
 */
public class APP_HISTOACTI extends AppCompatActivity {

    /**
     * Null until setHistoryPreferences is called; nothing in this class assigns it.
     */
    public SharedPreferences historyPreferences;
    /**
     * Replaced as a whole through setHistoryItems rather than filled here.
     */
    public ArrayList<HashMap<String, String>> historyItems;
    /**
     * titleList and urlList start empty and are never reassigned, so every caller of getTitleList
     * or getUrlList gets the same list instance.
     */
    public ArrayList<String> titleList = new ArrayList<>();
    public ArrayList<String> urlList = new ArrayList<>();
    /**
     * The map keys "title" and "url" are handed out by getTitleKey and getUrlKey, so code outside
     * this class uses the same key strings.
     */
    public String titleKey = "title";
    public String urlKey = "url";
    public HistoryAdapter historyAdapter;
    public ListView historyListView;
    public View emptyView;
    public UnifiedNativeAd nativeAd;

    /**
     * Runs HistoryLoaderTask on the UI thread, since it fills the list view.
     */
    public static class HistoryTask implements Runnable {
        /**
         * HistoryLoaderTask is built with the task itself, not the activity; this public field
         * holds the activity.
         */
        public final APP_HISTOACTI outer;

        public HistoryTask(APP_HISTOACTI outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            // runOnUiThread runs the action at once when already on the UI thread, so when called
            // from onCreate the loader finishes before onCreate moves on to the ad request.
            outer.runOnUiThread(new HistoryLoaderTask(this));
        }
    }

    public static void setHistoryPreferences(APP_HISTOACTI activity, SharedPreferences preferences) {
        activity.historyPreferences = preferences;
    }

    public static SharedPreferences getHistoryPreferences(APP_HISTOACTI activity) {
        return activity.historyPreferences;
    }

    public static void setHistoryItems(APP_HISTOACTI activity, ArrayList<HashMap<String, String>> items) {
        activity.historyItems = items;
    }

    public static ArrayList<HashMap<String, String>> getHistoryItems(APP_HISTOACTI activity) {
        return activity.historyItems;
    }

    public static String getTitleKey(APP_HISTOACTI activity) {
        return activity.titleKey;
    }

    public static String getUrlKey(APP_HISTOACTI activity) {
        return activity.urlKey;
    }

    public static ArrayList<String> getTitleList(APP_HISTOACTI activity) {
        return activity.titleList;
    }

    public static ArrayList<String> getUrlList(APP_HISTOACTI activity) {
        return activity.urlList;
    }

    public static void setHistoryAdapter(APP_HISTOACTI activity, HistoryAdapter adapter) {
        activity.historyAdapter = adapter;
    }

    public static HistoryAdapter getHistoryAdapter(APP_HISTOACTI activity) {
        return activity.historyAdapter;
    }

    public static ListView getHistoryListView(APP_HISTOACTI activity) {
        return activity.historyListView;
    }

    public static View getEmptyView(APP_HISTOACTI activity) {
        return activity.emptyView;
    }

    public static UnifiedNativeAd getNativeAd(APP_HISTOACTI activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(APP_HISTOACTI activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    /**
     * Passes a HistoryVideoCallback bound to this activity to the shared MediaSaver helper.
     */
    public static void populateNativeAdView(APP_HISTOACTI activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaSaver.populateNativeAdView(nativeAd, adView, new HistoryVideoCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_acthistory);
        // Both views must be found before HistoryTask runs below, because the loader it posts
        // works with this activity's state.
        historyListView = findViewById(R.id.list_data);
        emptyView = findViewById(R.id.empty_data);
        historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
        findViewById(R.id.clear_all).setOnClickListener(new ClearAllHistoryClickListener(this));
        // Called directly with run() rather than on a separate thread, so the history is loaded on
        // the UI thread during onCreate.
        new HistoryTask(this).run();

        // One native ad request per onCreate. HistoryAdLoadedListener receives the ad, and
        // HistoryAdListener receives the ad events.
        new AdLoader.Builder(this, getString(R.string.admob_app_id_native))
                .forUnifiedNativeAd(new HistoryAdLoadedListener(this))
                .withAdListener(new HistoryAdListener(this)).build()
                .loadAd(new AdRequest.Builder().build());
    }
}
