/*
 * Shows status images and status videos as two tabs, with a TabLayout bound to the pager. The
 * auto-download switch is set from the "autodownload" flag in "PROJECT_NAME", and a native ad is
 * requested. The switch listener is given the activity and the switch, and saveBooleanPreference
 * writes to the same file the switch is read from. The ad accessors store and pass on the ad the
 * same way as the other screens.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Switch;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.media.MediaSaver;
import app.gallery.ui.StatusImageFragment;
import app.gallery.ui.StatusVideoFragment;
import app.listeners.AutoDownloadSwitchListener;
import app.listeners.WhatsAppAdLoadedListener;
import app.listeners.WhatsAppAdListener;
import app.listeners.WhatsAppVideoEndCallback;
import app.ui.SimpleFragmentAdapter;

/**
 * WhatsApp status saver: status images and videos, one tab each, the auto-download switch and a
 * native ad.
 */
public class APP_WHATSACTI extends AppCompatActivity {

    /**
     * Null until setNativeAd stores an ad.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * Writes "PROJECT_NAME", the file that ImageListFragment and DownloadedVideoFragment read
     * "autodownload" from.
     */
    public static void saveBooleanPreference(APP_WHATSACTI activity, String key, boolean value) {
        // apply() updates the in-memory values at once, so a read of this file right after sees
        // the new flag; the disk write happens in the background.
        SharedPreferences.Editor editor = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static UnifiedNativeAd getNativeAd(APP_WHATSACTI activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the ad it stored, so the caller can assign and use it in one expression.
     */
    public static UnifiedNativeAd setNativeAd(APP_WHATSACTI activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    public static void populateNativeAdView(APP_WHATSACTI activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Passes a WhatsAppVideoEndCallback bound to this activity to the shared MediaSaver
        // helper.
        MediaSaver.populateNativeAdView(nativeAd, adView, new WhatsAppVideoEndCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actwhatsapp);
        SimpleFragmentAdapter tabAdapter = new SimpleFragmentAdapter(getSupportFragmentManager());
        // Each fragment is added together with its title, which keeps both lists the same length
        // and order: index 0 is images, index 1 is videos.
        tabAdapter.fragments.add(new StatusImageFragment());
        tabAdapter.titles.add("Images");
        tabAdapter.fragments.add(new StatusVideoFragment());
        tabAdapter.titles.add("Videos");
        ViewPager viewPager = findViewById(R.id.viewpager_whatsapp);
        viewPager.setAdapter(tabAdapter);
        ((TabLayout) findViewById(R.id.tabs_whatsapp)).setupWithViewPager(viewPager);

        // Defaults to true, as in the two fragments that read it.
        Switch autoDownload = findViewById(R.id.switch_autodownload);
        // The stored flag is applied before the listener is attached on the next line, so setting
        // the initial state does not fire AutoDownloadSwitchListener.
        autoDownload.setChecked(getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).getBoolean("autodownload", true));
        autoDownload.setOnCheckedChangeListener(new AutoDownloadSwitchListener(this, autoDownload));

        // One native ad request per onCreate. WhatsAppAdLoadedListener receives the ad, and
        // WhatsAppAdListener receives the ad events.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_app_id_native));
        builder.forUnifiedNativeAd(new WhatsAppAdLoadedListener(this));
        AdLoader adLoader = builder.withAdListener(new WhatsAppAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
