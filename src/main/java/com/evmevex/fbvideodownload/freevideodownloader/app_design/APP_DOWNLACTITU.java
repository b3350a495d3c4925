/*
 * Shows downloaded videos and images as two tabs of a ViewPager, with a TabLayout bound to the
 * pager, and then asks for one native ad. The loaded-ad and ad-event listeners are built with this
 * activity. The static helpers read or write nativeAd on a given instance. They also pass an ad
 * and its view to MediaSaver.populateNativeAdView, together with a DownloadVideoCallback for that
 * activity.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.media.MediaSaver;
import app.gallery.ui.DownloadedVideoFragment;
import app.gallery.ui.ImageListFragment;
import app.listeners.DownloadAdListener;
import app.listeners.DownloadAdLoadedListener;
import app.listeners.DownloadVideoCallback;
import app.ui.FragmentTabAdapter;

/**
 * "My Downloads": the videos and the images in the app folder, one tab each, over a native ad.
 */
public class APP_DOWNLACTITU extends AppCompatActivity {

    /**
     * Null until setNativeAd stores an ad; nothing in this class assigns it otherwise.
     */
    public UnifiedNativeAd nativeAd;

    public static UnifiedNativeAd getNativeAd(APP_DOWNLACTITU activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the ad it stored, so a caller can assign and use it in one expression.
     */
    public static UnifiedNativeAd setNativeAd(APP_DOWNLACTITU activity, UnifiedNativeAd nativeAd) {
        activity.nativeAd = nativeAd;
        return nativeAd;
    }

    public static void populateNativeAdView(APP_DOWNLACTITU activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaSaver.populateNativeAdView(nativeAd, adView, new DownloadVideoCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actmydownload);
        // Tab order follows the order of addFragment calls: index 0 is "Videos", index 1 is
        // "Images".
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(new DownloadedVideoFragment(), "Videos");
        tabAdapter.addFragment(new ImageListFragment(), "Images");
        ViewPager viewPager = findViewById(R.id.viewpager_download);
        // The adapter is set before the TabLayout is bound on the next line, so the tabs are built
        // from this adapter.
        viewPager.setAdapter(tabAdapter);
        ((TabLayout) findViewById(R.id.tabs_download)).setupWithViewPager(viewPager);

        // The ad unit id comes from the admob_app_id_native string resource.
        // DownloadAdLoadedListener receives the unified native ad, and DownloadAdListener receives
        // the ad events.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.admob_app_id_native));
        builder.forUnifiedNativeAd(new DownloadAdLoadedListener(this));
        AdLoader adLoader = builder.withAdListener(new DownloadAdListener(this)).build();
        // One request per onCreate, so a recreated activity asks for a fresh ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
