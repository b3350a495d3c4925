/*
 * Application subclass that, on process start, registers a crash reporter with the analytics kit
 * and fills static fields that other code reads: the application context, three preference handles
 * with a shared editor, a broadcast intent, the download list and the downloader. These statics
 * are null until onCreate runs, so callers depend on the application having been created first.
 * Download events go to one DownloadEventListener built with this application. Boolean flags live
 * in a preference file of their own, and scanMedia hands saved videos to the system media scanner.
 */
package com.evmevex.fbvideodownload.freevideodownloader;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.StrictMode;

import com.tonyodev.fetch2.Download;

import app.download.ui.DownloadEventListener;
import app.download.ui.MediaScanCompletedListener;
import app.download.ui.listeners.notification.NotificationFactory;

import android.support.multidex.MultiDex;

import app.crash.report.CrashReporter;
import app.fetch.core.Fetch;
import app.fetch.core.FetchConfig;
import app.fetch.core.FetchListener;
import app.fetch.core.NetworkType;
import app.fetch.http.HttpDownloader;

import analytics.sdk.android.kit.KitManager;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

public class MYAPPLICATINCLASS extends Application {

    public static String TAG = "MyApplication";
    public static Context appContext;
    public static SharedPreferences preferences, processPreferences;
    public static SharedPreferences.Editor editor;
    public static Intent receiverIntent;
    public static Fetch fetch;
    public static ArrayList<Integer> pendingIds = new ArrayList<>();
    public static ArrayList<Download> downloads;

    /**
     * Created with the application object before onCreate runs, and final, so every downloader
     * built by initFetch gets this same listener instance.
     */
    public final FetchListener fetchListener =
            new DownloadEventListener(this);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // The library installs itself only where the runtime lacks built-in multidex. A missing
        // application info skips the install; any other failure aborts startup.
        MultiDex.install(this);
    }

    public String prefName = "preferenceName";

    public static SharedPreferences myPrefs;

    @Override
    public void onCreate() {
        super.onCreate();

        KitManager.with(this, new CrashReporter());
        appContext = this;
        appContext = getApplicationContext();
        preferences = appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        processPreferences = appContext.getSharedPreferences("defaultprocess", Context.MODE_PRIVATE);
        // One editor shared through a static field; changes made with it are saved only when a
        // caller applies or commits them.
        editor = preferences.edit();

        receiverIntent = new Intent("MyListReceiver");
        downloads = new ArrayList<>();


        // Builds the downloader at startup, so fetch is non-null once onCreate has returned.
        initFetch();

        // A builder with nothing enabled yields a policy with no detections or penalties, so this
        // replaces any earlier VM policy with one that checks nothing.
        StrictMode.VmPolicy.Builder builder =
                new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        myPrefs = getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Asks the system to index the file at path as an MP4 video; the result arrives later in a
     * MediaScanCompletedListener, and any exception thrown here is printed and ignored.
     */
    public final void scanMedia(String path) {
        try {
            MediaScannerConnection.scanFile(MYAPPLICATINCLASS.appContext,
                    new String[]{path},
                    new String[]{"video/mp4"},
                    new MediaScanCompletedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads from the DEFAULT_PROCESS file, not the defaultprocess file behind processPreferences;
     * an absent key reads as false.
     */
    public final boolean getBoolean(String key) {
        return MYAPPLICATINCLASS.appContext.getSharedPreferences("DEFAULT_PROCESS", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public final void putBoolean(String key, boolean status) {
        SharedPreferences sharedPreferences = MYAPPLICATINCLASS.appContext.getSharedPreferences("DEFAULT_PROCESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, status);
        // apply saves in the background, but the new value can be read at once through getBoolean.
        editor.apply();
    }

    /**
     * Stays null until setProgressListener is called; a later call replaces the earlier listener.
     */
    public ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);
    }

    /**
     * Each call builds a new downloader with at most 10 parallel downloads on any network and
     * replaces the static fetch.
     */
    public final void initFetch() {
        Fetch.Factory instance = Fetch.factory;
        FetchConfig.Builder configBuilder = new FetchConfig.Builder(this);
        configBuilder.setConcurrentLimit(10);
        NotificationFactory notificationFactory = new NotificationFactory(this);
        configBuilder.setNotificationFactory(notificationFactory);

        HttpDownloader httpDownloader = new HttpDownloader(new OkHttpClient.Builder().build());
        configBuilder.setHttpDownloader(httpDownloader);
        fetch = instance.create(configBuilder.build());

        fetch.setGlobalNetworkType(NetworkType.ALL);
        fetch.addListener(fetchListener);
    }
}
