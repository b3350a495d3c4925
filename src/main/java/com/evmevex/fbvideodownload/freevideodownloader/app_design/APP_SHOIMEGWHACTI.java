/*
 * Full-screen viewer for a single image file whose path comes in through the "imgposition" intent
 * extra. onCreate sets up the toolbar with an up arrow, makes sure the app's folder exists on
 * external storage, and loads the file into a zoomable PhotoView with Glide. A save button is
 * shown only when the "downloadmyimage" preference is true. The options menu is tinted white, its
 * download item is hidden, and share sends the same file to a chooser. An ad may be shown, and a
 * "show images" analytics event is logged.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_design;

import app.media.MediaSaver;

import android.content.Context;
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
import android.view.View;
import android.widget.ImageView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.listeners.SaveImageClickListener;
import app.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

import java.io.File;
import java.util.Random;

import uk.co.senab.photoview.PhotoView;

public class APP_SHOIMEGWHACTI extends AppCompatActivity {

    public ImageView saveButton;
    /**
     * Path of the image on screen; onCreate sets it, and share reads it.
     */
    public File imageFile;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }


    /**
     * Builds <external storage>/Video Downloader and Browser/ and creates any missing directories;
     * mkdirs returns false instead of throwing when the folder already exists.
     */
    public void createAppFolder() {
        File appfolder = new File(CommonUtils.appendStrings(new StringBuilder().append(String.valueOf(Environment.getExternalStorageDirectory())), File.separator, "Video Downloader and Browser/"));
        appfolder.mkdirs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_actshow_img_whtsapp);
        Toolbar toolbar = findViewById(R.id.toolbar_showwhtsappimg);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.photoview);
        createAppFolder();
        // The intent must carry an "imgposition" string; without any extras, getExtras() returns
        // null and this line throws.
        this.imageFile = new File(getIntent().getExtras().getString("imgposition"));
        PhotoView fullImageView = findViewById(R.id.img_showwhtsappimg);

        this.saveButton = (ImageView) findViewById(R.id.save_showwhtsappimg);
        // A missing preference reads as false, so the save button stays hidden unless
        // "downloadmyimage" was set to true.
        boolean downloadMyImage = getSharedPreferences("checkimage", Context.MODE_PRIVATE).getBoolean("downloadmyimage", false);
        if (downloadMyImage) {
            this.saveButton.setVisibility(View.VISIBLE);
        } else if (!downloadMyImage) {
            this.saveButton.setVisibility(View.GONE);
        }
        this.saveButton.setOnClickListener(new SaveImageClickListener(this));
        RequestManager requestBuilder = Glide.with(this);
        File file = this.imageFile;
        RequestBuilder<Drawable> request = requestBuilder.asDrawable();
        // load the image file into the photo view
        request.load(file);
        request.into(fullImageView);
        // nextInt(3) returns 0, 1 or 2, so the MediaSaver.showAd() branch runs on about one launch in three.
        int nextInt = new Random().nextInt(3);
        CommonUtils.checkConcatInt("randone nimber ads -  ", nextInt);
        if (nextInt == 1) {
            MediaSaver.showAd();
        }
        Analytics firebaseAnalytics = Analytics.getInstance();
        AnalyticsEvent params = new AnalyticsEvent();
        params.attributes.put("method", "show images");
        firebaseAnalytics.trackEvent(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_playvideomentt, menu);
        // mutate() gives each icon its own drawable state, so the white tint does not spread to
        // other places that share the same resource.
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // This screen offers only share, so the shared menu's download item is hidden.
        menu.findItem(R.id.action_download).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than share, including the up arrow, goes to the default handler.
        if (item.getItemId() != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(this.imageFile));
        startActivity(Intent.createChooser(shareIntent, "Share Image !!!"));
        return true;
    }
}
