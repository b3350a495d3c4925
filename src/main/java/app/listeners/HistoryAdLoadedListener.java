/*
 * Receives a loaded native ad for the history screen, swaps it in as the activity's stored ad and
 * shows it in the native ad frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

/**
 * Shows the loaded native ad on the history screen.
 */
public class HistoryAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  public final APP_HISTOACTI activity;

  public HistoryAdLoadedListener(APP_HISTOACTI activity) {
    this.activity = activity;
  }

  @Override
  public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    // Destroying the old ad before overwriting the reference keeps one live native ad per
    // activity.
    if (APP_HISTOACTI.getNativeAd(activity) != null) {
      APP_HISTOACTI.getNativeAd(activity).destroy();
    }
    APP_HISTOACTI.setNativeAd(activity, unifiedNativeAd);
    FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.admob_native_inshort);
    // The layout is inflated without a parent so it can be filled with the ad's fields before it
    // is added.
    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
        .inflate(R.layout.app_admob_native_inshort, null);
    APP_HISTOACTI.populateNativeAdView(activity, unifiedNativeAd, adView);
    // Clearing the frame first keeps a single ad view there across repeated loads.
    frameLayout.removeAllViews();
    frameLayout.addView(adView);
  }
}
