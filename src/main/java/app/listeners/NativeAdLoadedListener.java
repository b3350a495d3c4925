/*
 * Places a freshly loaded unified native ad into the activity's admob_native_inshort frame. It
 * destroys the ad the activity held before, stores the new one, inflates the ad view layout, has
 * the activity fill that view from the ad, and swaps it into the frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final  APP_SETINACTI activity;

    public NativeAdLoadedListener(final  APP_SETINACTI activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroy the previous ad before replacing it.
        if (APP_SETINACTI.getNativeAd(activity) != null) {
            APP_SETINACTI.getNativeAd(activity).destroy();
        }
        // Stored on the activity so the next load can find and destroy it.
        APP_SETINACTI.setNativeAd(activity, unifiedNativeAd);
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.admob_native_inshort);
        // Inflated with a null parent and added to the frame below. populateNativeAdView binds the
        // ad's assets into it before it is attached.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.app_admob_native_inshort, null);
        APP_SETINACTI.populateNativeAdView(activity, unifiedNativeAd, adView);
        // Clears the frame first so it holds only the newest ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
