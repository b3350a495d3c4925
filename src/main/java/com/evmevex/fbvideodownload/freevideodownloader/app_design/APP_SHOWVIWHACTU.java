/*
 * Plays a single video whose path comes in through the "videoposition" extra, in a JzvdStd player,
 * and lets the user copy it into the app's folder or share it. onCreate makes sure that folder
 * exists and uses the last path segment as the title. It starts playback, may show an ad, and logs
 * a "show video" event. The download menu item appears only when the "videoboolean" extra is true.
 * Pressing back first lets the player handle the press, and onPause releases all Jzvd players.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import app.media.MediaSaver;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import cn.jzvd.JzvdStd;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.storage.FileUtils;
import app.util.CommonUtils;
import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

import java.io.File;
import java.util.Random;

public class APP_SHOWVIWHACTU extends AppCompatActivity {

    /**
     * videoName and videoPath are set only when the intent has extras; the download and share
     * handlers depend on them.
     */
    public Bundle extras;
    public JzvdStd videoPlayer;
    public String videoName;
    public String videoPath;
    public boolean downloadEnabled = false;

    @Override
    public void onBackPressed() {
        // The press closes the screen only when Jzvd.backPress() returns false; otherwise it stops here.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
            return;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the same player-aware back logic.
        onBackPressed();
        return true;
    }


    public void createAppFolder() {
        File appfolder = new File(CommonUtils.appendStrings(new StringBuilder().append(String.valueOf(Environment.getExternalStorageDirectory())), File.separator, "Video Downloader and Browser/"));
        appfolder.mkdirs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actshow_video);
        Toolbar toolbar = findViewById(R.id.toolbar_showwhtsappvideo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.videoview);
        createAppFolder();
        this.extras = getIntent().getExtras();
        // With no extras, the player is never set up or started, and the fields stay null.
        if (this.extras != null) {
            this.videoPath = this.extras.getString("videoposition");
            String[] strArr = null;
            if (this.videoPath != null) {
                strArr = this.videoPath.split("/");
            }
            // Starts from the app name as a fallback, then replaces it with the last path segment;
            // "/storage/a/clip.mp4" gives "clip.mp4". A null path keeps the app name.
            this.videoName = getString(R.string.app_name);
            if (strArr != null && strArr.length > 0) {
                this.videoName = strArr[strArr.length - 1];
            }
            this.videoPlayer = (JzvdStd) findViewById(R.id.videoplayer);
            this.videoPlayer.setUp(this.videoPath, this.videoName, 0);
            this.videoPlayer.startVideo();
        }
        // nextInt(3) returns 0, 1 or 2, so an ad is shown on about one launch in three.
        int nextInt = new Random().nextInt(3);
        CommonUtils.checkConcatInt("randone nimber ads -  ", nextInt);
        if (nextInt == 1) {
            MediaSaver.showAd();
        }
        Analytics firebaseAnalytics = Analytics.getInstance();
        AnalyticsEvent params = new AnalyticsEvent();
        params.attributes.put("method", "show video");
        firebaseAnalytics.trackEvent(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_playvideomentt, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Missing extras or a missing "videoboolean" read as false and hide download.
        this.downloadEnabled = getIntent().getBooleanExtra("videoboolean", false);
        MenuItem download = menu.findItem(R.id.action_download);
        if (this.downloadEnabled) {
            download.setVisible(true);
        } else if (!this.downloadEnabled) {
            download.setVisible(false);
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_download) {
            try {
                // The target is the app folder plus the video's file name, for example
                // <external>/Video Downloader and Browser/clip.mp4. If videoPath is null, new
                // File(null) throws and the catch shows the failure toast.
                String destPath = String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video Downloader and Browser/" + new File(this.videoName)));
                File sourceFile = new File(this.videoPath);
                // The false argument and the application context are passed as given to
                // FileUtils.copyFile, which does the actual copy.
                FileUtils.copyFile(false, sourceFile, destPath, getApplicationContext());
                // The toast appears only if the call above returns normally. Any exception is
                // printed and told, and the item still counts as handled.
                Toast.makeText(getApplicationContext(), "Video Download !!!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Video Not Downloaded !!!", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        } else {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/*");
            // Shares the original source file, not the copy made in the app folder.
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(this.videoPath)));
            startActivity(Intent.createChooser(intent, "Share Video !!!"));
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every Jzvd player here stops playback and frees the player whenever the screen
        // leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
