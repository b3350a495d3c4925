package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WHATSACTI;

/**
 * Listener for when the native ad is loaded for the whatsapp activity.
 */
public class WhatsAppAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final APP_WHATSACTI activity;

    public WhatsAppAdLoadedListener(APP_WHATSACTI activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroy the previous native ad and keep the new one
        if (APP_WHATSACTI.getNativeAd(this.activity) != null) {
            // The old ad must be destroyed before setNativeAd overwrites the only reference to it.
            APP_WHATSACTI.getNativeAd(this.activity).destroy();
        }
        APP_WHATSACTI.setNativeAd(this.activity, unifiedNativeAd);

        // Get Frame layout
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.admob_native_inshort);

        // Inflate Native Ad into Container
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.app_admob_native_inshort, null);
        // The view is inflated without a parent, so its root layout params are dropped and the
        // frame's defaults apply.
        APP_WHATSACTI.populateNativeAdView(this.activity, unifiedNativeAd, adView);
        // Clearing first keeps a single ad view in the frame when ads load repeatedly.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
