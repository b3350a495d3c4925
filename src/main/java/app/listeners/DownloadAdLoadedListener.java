/*
 * Receives a loaded native ad for the download screen, replaces the activity's stored ad with it
 * and shows it in the screen's native ad frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;

/**
 * Shows the loaded native ad on the download screen.
 */
public class DownloadAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  public final APP_DOWNLACTITU activity;

  public DownloadAdLoadedListener(APP_DOWNLACTITU activity) {
    this.activity = activity;
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    // The previous ad is destroyed before its reference is overwritten, so the activity holds one
    // native ad at a time.
    if (APP_DOWNLACTITU.getNativeAd(activity) != null) {
      APP_DOWNLACTITU.getNativeAd(activity).destroy();
    }
    APP_DOWNLACTITU.setNativeAd(activity, unifiedNativeAd);
    FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.admob_native_inshort);
    // The ad layout is inflated with no parent and is filled with the ad's content before it is
    // attached.
    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
        .inflate(R.layout.app_admob_native_inshort, null);
    APP_DOWNLACTITU.populateNativeAdView(activity, unifiedNativeAd, adView);
    // Old children are removed first, so repeated loads leave one ad view in the frame instead of
    // a stack.
    frameLayout.removeAllViews();
    frameLayout.addView(adView);
  }
}
