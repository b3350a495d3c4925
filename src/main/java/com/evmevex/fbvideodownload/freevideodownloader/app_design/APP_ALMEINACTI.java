/*
 * Start screen that shows the main layout, asks MediaSaver to load an ad, and records a "splash
 * screen" analytics event. Tapping the start button runs a StoragePermissionClickListener that is
 * given this activity.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import app.media.MediaSaver;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.listeners.StoragePermissionClickListener;
import app.permission.PermissionChecker;
import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

public class APP_ALMEINACTI extends Activity {

    public Button startButton;
    public PermissionChecker adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or btn_start would not be found and
        // setOnClickListener would throw.
        setContentView(R.layout.app_acgmain);
        MediaSaver.loadAd(APP_ALMEINACTI.this);
        // Builds a PermissionChecker for this activity; nothing else in this class reads the
        // field.
        this.adManager = new PermissionChecker(this);
        Analytics instance = Analytics.getInstance();
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.attributes.put("method", "splash screen");
        instance.trackEvent(analyticsEvent);
        this.startButton = findViewById(R.id.btn_start);
        this.startButton.setOnClickListener(new StoragePermissionClickListener(APP_ALMEINACTI.this));
    }
}
