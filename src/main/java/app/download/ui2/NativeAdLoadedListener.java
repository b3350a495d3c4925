/*
 * Shows each newly loaded native ad in the activity's admob_native_inshort frame. The previous ad,
 * if any, is destroyed and the new one is stored on the activity. An ad view is then inflated and
 * filled by the activity's populateNativeAdView, and it replaces the frame's old children.
 */
package app.download.ui2;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final APP_DOWNLODPROFREACT activity;

    public NativeAdLoadedListener(APP_DOWNLODPROFREACT downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The old ad is destroyed before setNativeAd overwrites the reference, since afterwards it
        // can no longer be reached.
        if (APP_DOWNLODPROFREACT.getNativeAd(activity) != null) {
            APP_DOWNLODPROFREACT.getNativeAd(activity).destroy();
        }
        APP_DOWNLODPROFREACT.setNativeAd(activity, unifiedNativeAd);
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.admob_native_inshort);

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.app_admob_native_inshort, null);
        APP_DOWNLODPROFREACT.populateNativeAdView(activity, unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
