package app.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.download.ui.AdEventListener;
import app.download.ui2.CallbackDismissListener;
import app.download.ui2.DialogItemClickListener;
import app.download.ui2.DownloadSheetListBinding;
import app.download.ui2.DownloadSheetSimpleBinding;
import app.download.ui2.ItemSelectDelegate;
import app.download.ui2.SelectionCallback;
import app.download.ui2.VideoListAdapter;

import java.util.ArrayList;

public class MediaSaver {
    // The "loading" sheet, shown while a page is searched for videos.
    public static BottomSheetDialog dialog;

    // The sheet that offers the files found; choosing one closes it.
    public static BottomSheetDialog qualityDialog;

    // A new loading sheet: the progress part of the sheet layout, its list part hidden.
    public static BottomSheetDialog createDialog(Context context) {
        DownloadSheetListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_laydownshitlist, null, false);
        binding.bottomSheetList.setVisibility(View.GONE);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    // Closes the loading sheet and offers the labels of list: one in the single-file sheet, more in
    // the list sheet. The choice and the sheet's closing go to callback. A null list (nothing
    // found) shows no sheet: callback is told at once that it is done.
    public static void showDialog(Context context, String url, String title, ArrayList<String> list, SelectionCallback callback) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (list == null) {
            callback.onDismissed();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        qualityDialog = new BottomSheetDialog(context);
        if (list.size() == 1) {
            DownloadSheetSimpleBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_laydownshitsimpl, null, false);
            binding.titleView.setText(title);
            binding.subtitleView.setText(list.get(0));
            binding.confirmButton.setOnClickListener(new DialogItemClickListener(qualityDialog, callback, list.get(0)));
            qualityDialog.setContentView(binding.getRoot());
        } else {
            DownloadSheetListBinding binding = DataBindingUtil.inflate(inflater, R.layout.app_laydownshitlist, null, false);
            binding.bottomSheetPreLoad.setVisibility(View.GONE);
            binding.tvTitleLayoutDownloadSheetList.setText(title);
            binding.recyclerDownloadSheetList.setLayoutManager(new LinearLayoutManager(context));
            binding.recyclerDownloadSheetList.setAdapter(new VideoListAdapter(context, list, new ItemSelectDelegate(callback)));
            qualityDialog.setContentView(binding.getRoot());
        }
        qualityDialog.setOnDismissListener(new CallbackDismissListener(callback));
        qualityDialog.show();
    }

    // Bytes as the platform shows file sizes, e.g. "2.50 MB".
    public static String formatFileSize(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }

    // Width of the screen in pixels, set by the browser and the exit screen for their tile sizes.
    public static int screenWidth;

    // The interstitial ad: loadAd(Context) loads one, showAd() shows it once it has loaded.
    public static InterstitialAd interstitialAd;

    // The ad service needs nothing started before its first load.
    public static void initialize() {
    }

    // AdEventListener loads the next ad when this one closes or fails to load.
    public static void loadAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(new AdEventListener(context));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Lays a new tab out at the size of the screen before it is shown, so its cover can be drawn.
    public static void setupWebAlbum(Activity activity, View view) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    // Draws the view scaled down to width x height, for a tab's cover.
    public static Bitmap drawViewToBitmap(View view, float width, float height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (view.getWidth() > 0) {
            canvas.scale(width / view.getWidth(), width / view.getWidth());
        }
        view.draw(canvas);
        return bitmap;
    }

    // Fills a screen's native ad view; the screen's own callbacks follow the ad's video.
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, VideoController.VideoLifecycleCallbacks callbacks) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(callbacks);
        }
    }
}
