/*
 * The bookmark list activity. Listener classes read and write its state through the static
 * accessors below. onCreate wires the list and the clear button, fills the list, and then requests
 * a native ad.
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
import app.listeners.BookmarkAdListener;
import app.listeners.BookmarkItemClickListener;
import app.listeners.BookmarkLoader;
import app.listeners.BookmarkNativeAdListener;
import app.listeners.BookmarkVideoEndCallback;
import app.listeners.ClearAllBookmarksClickListener;
import app.ui.BookmarkAdapter;

/**
 * The saved bookmarks, newest first. A tapped one is handed back to the browser through
 * "saveurlcheck".
 */
public class APP_BUMARKACTI extends AppCompatActivity {

    /**
     * Null until a caller sets it through setBookmarkPreferences.
     */
    public SharedPreferences bookmarkPreferences;
    public ArrayList<HashMap<String, Object>> bookmarkItems;
    /**
     * Created empty and never replaced, so every caller of getTitles and getUrls works on these
     * same lists.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<String> urls = new ArrayList<>();
    public String titleKey = "title";
    public String urlKey = "url";
    public BookmarkAdapter bookmarkAdapter;
    public ListView bookmarkList;
    public View emptyView;
    /**
     * Null until a listener stores a loaded ad through setNativeAd.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * Runs BookmarkLoader on the UI thread, since it fills the list view.
     */
    public static class LoadBookmarksTask implements Runnable {
        public final APP_BUMARKACTI bookmarkActivity;

        public LoadBookmarksTask(APP_BUMARKACTI bookmarkActivity) {
            this.bookmarkActivity = bookmarkActivity;
        }

        @Override
        public void run() {
            // runOnUiThread runs the loader at once when called on the UI thread and posts it
            // otherwise.
            bookmarkActivity.runOnUiThread(new BookmarkLoader(this));
        }
    }

    /**
     * These static accessors take the activity as an argument and read or write its fields
     * directly, with no copying or checks.
     */
    public static void setBookmarkPreferences(APP_BUMARKACTI activity, SharedPreferences preferences) {
        activity.bookmarkPreferences = preferences;
    }

    public static SharedPreferences getBookmarkPreferences(APP_BUMARKACTI activity) {
        return activity.bookmarkPreferences;
    }

    public static void setBookmarkItems(APP_BUMARKACTI activity, ArrayList<HashMap<String, Object>> items) {
        activity.bookmarkItems = items;
    }

    public static ArrayList<HashMap<String, Object>> getBookmarkItems(APP_BUMARKACTI activity) {
        return activity.bookmarkItems;
    }

    public static String getTitleKey(APP_BUMARKACTI activity) {
        return activity.titleKey;
    }

    public static String getUrlKey(APP_BUMARKACTI activity) {
        return activity.urlKey;
    }

    public static ArrayList<String> getTitles(APP_BUMARKACTI activity) {
        return activity.titles;
    }

    public static ArrayList<String> getUrls(APP_BUMARKACTI activity) {
        return activity.urls;
    }

    public static void setBookmarkAdapter(APP_BUMARKACTI activity, BookmarkAdapter adapter) {
        activity.bookmarkAdapter = adapter;
    }

    public static BookmarkAdapter getBookmarkAdapter(APP_BUMARKACTI activity) {
        return activity.bookmarkAdapter;
    }

    public static ListView getBookmarkList(APP_BUMARKACTI activity) {
        return activity.bookmarkList;
    }

    public static View getEmptyView(APP_BUMARKACTI activity) {
        return activity.emptyView;
    }

    public static UnifiedNativeAd getNativeAd(APP_BUMARKACTI activity) {
        return activity.nativeAd;
    }

    public static void setNativeAd(APP_BUMARKACTI activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }

    public static void populateNativeAdView(APP_BUMARKACTI activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The callback is attached only when the ad has video content.
        MediaSaver.populateNativeAdView(nativeAd, adView, new BookmarkVideoEndCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actbookmark);
        // The list and the empty view are looked up before the loader runs, so getBookmarkList and
        // getEmptyView return them rather than null.
        bookmarkList = findViewById(R.id.list_data);
        emptyView = findViewById(R.id.empty_data);
        bookmarkList.setOnItemClickListener(new BookmarkItemClickListener(this));
        findViewById(R.id.clear_all).setOnClickListener(new ClearAllBookmarksClickListener(this));
        // run() is called directly on the UI thread, so the loader runs right away and the list is
        // filled before the ad request starts.
        new LoadBookmarksTask(this).run();

        // The ad unit id comes from the admob_app_id_native string. A loaded native ad goes to
        // BookmarkNativeAdListener, and ad events go to BookmarkAdListener.
        new AdLoader.Builder(this, getString(R.string.admob_app_id_native))
                .forUnifiedNativeAd(new BookmarkNativeAdListener(this))
                .withAdListener(new BookmarkAdListener(this)).build()
                .loadAd(new AdRequest.Builder().build());
    }
}
