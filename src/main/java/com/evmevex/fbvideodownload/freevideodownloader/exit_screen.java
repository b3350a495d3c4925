/*
 * Exit-confirmation screen shown full screen with three buttons: yes sends message 111 to
 * APP_BRAUSRACTII.mainHandler and closes, no only closes, and rate opens this app's store listing.
 * When a network connection is active it also fills a three-column grid of promoted apps from
 * static lists on APP_BRAUSRACTII, read by the same index: appNames for the item count and image
 * file, appTitles for the label and appUrls for the link a tap opens. Pressing back only leaves
 * after a second press while backPressedOnce is still set.
 */
package com.evmevex.fbvideodownload.freevideodownloader;

import app.media.MediaSaver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.download.ui.ImageLoadListenerAdapter;
import app.download.ui.ResetFlagRunnable;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.util.CommonUtils;

import java.util.ArrayList;

public class exit_screen extends Activity implements View.OnClickListener {

    public boolean backPressedOnce = false;
    public TextView noButton, rateButton, yesButton;


    @Override
    public void onBackPressed() {
        // The second press sends message 111 only when mainHandler exists, and then falls through
        // to the default back handling either way.
        if (backPressedOnce) {


            if (APP_BRAUSRACTII.mainHandler != null) {
                Message msg = new Message();
                msg.what = 111;
                APP_BRAUSRACTII.mainHandler.sendMessage(msg);
                finish();
            }
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Posts a ResetFlagRunnable bound to this activity to run on the main thread after 2000
        // ms.
        new Handler().postDelayed(new ResetFlagRunnable(this),                 2000);
        //2 seconds
    }

    @Override
    public void onClick(View view) {
        // With no mainHandler the yes button does nothing.
        if ((view == yesButton) && (APP_BRAUSRACTII.mainHandler != null)) {
            Message msg = new Message();
            msg.what = 111;
            APP_BRAUSRACTII.mainHandler.sendMessage(msg);
            finish();
        }
        if (view == noButton) {
            finish();
        }
        if (view == rateButton) {
            String pack = CommonUtils.newBuilder("").append(getPackageName()).toString();
            try {
                // Tries the store app's market link first; if no activity handles it, falls back
                // to the web listing, whose own failure is not caught.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pack)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + pack)));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_adscreen);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Saved before the grid is built, since AdViewHolder sizes each item from this width.
        MediaSaver.screenWidth = displayMetrics.widthPixels;
        this.yesButton = (TextView) findViewById(R.id.yes);
        this.rateButton = (TextView) findViewById(R.id.rate);
        this.noButton = (TextView) findViewById(R.id.no);
        this.yesButton.setOnClickListener(this);
        this.noButton.setOnClickListener(this);
        this.rateButton.setOnClickListener(this);
        // No active network, or one that is not connected, leaves the grid without an adapter, so
        // no promo items or images load.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null ? false : activeNetworkInfo.isConnected()) {
            // Three columns; each item's size comes from the screen width in AdViewHolder.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_grid_ads);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(new AdAdapter(this, APP_BRAUSRACTII.appNames));
        }
    }

    /**
     * Opens str in its own task without keeping it in history; if nothing can handle that intent,
     * retries once with a plain VIEW intent and only logs a second failure.
     */
    public final void openUrl(String str) {
        Uri parse = Uri.parse("" + str);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("" + str)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    public class AdAdapter extends RecyclerView.Adapter {
        public ArrayList<String> images = new ArrayList<>();


        /**
         * context is unused; the list given replaces the empty one created with the field.
         */
        public AdAdapter(Context context, ArrayList<String> imgs) {
            this.images = imgs;

        }

        @Override
        public int getItemCount() {
            return this.images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AdViewHolder viewHolder2 = (AdViewHolder) viewHolder;
            // Titles are looked up in appTitles at the same position, so that list must be at
            // least as long as appNames.
            viewHolder2.appName.setText(APP_BRAUSRACTII.appTitles.get(i));
            try {
                // The image URL is imageBaseUrl followed by the app name; errors thrown here are
                // printed, leaving the image unset.
                ImageLoader.getInstance().displayImage(APP_BRAUSRACTII.imageBaseUrl + APP_BRAUSRACTII.appNames.get(i),
                        viewHolder2.image, APP_BRAUSRACTII.imageOptions,
                        new ImageLoadListenerAdapter(this));


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the item root's layout attributes are not applied from
            // the RecyclerView.
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_gridview_item_ads, null));
        }

    }

    public class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView appName;
        public CardView card;
        public RelativeLayout adLayout;

        public AdViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            this.image = (ImageView) view.findViewById(R.id.android_gridview_image_ads);
            this.adLayout = (RelativeLayout) view.findViewById(R.id.re_ads);
            this.appName = (TextView) view.findViewById(R.id.appname_gridview_ads);
            this.card = (CardView) view.findViewById(R.id.card_view_ads_item);
            // The casts require the card to sit in a FrameLayout and the ad layout in a
            // LinearLayout; for a 1080-pixel-wide screen the card becomes 308 by 270 and the ad
            // layout 180 by 180.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.card.getLayoutParams();
            layoutParams.width = (int) (((double) MediaSaver.screenWidth) / 3.5d);
            layoutParams.height = MediaSaver.screenWidth / 4;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.adLayout.getLayoutParams();
            layoutParams2.width = MediaSaver.screenWidth / 6;
            layoutParams2.height = MediaSaver.screenWidth / 6;
        }


        @Override
        public void onClick(View view) {
            // Opens the link at the same index in appUrls as the tapped item.
            exit_screen.this.openUrl(APP_BRAUSRACTII.appUrls.get(getAdapterPosition()));
        }
    }
}
