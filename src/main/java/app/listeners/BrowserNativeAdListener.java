/*
 * On each loaded native ad, destroys the browser's previous ad and records the new one with
 * setNativeAdFor. It then inflates app_admob_native_inshort, fills it through populateNativeAdFor
 * and makes it the only child of the admob_native_inshort frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class BrowserNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final APP_BRAUSRACTII browser;

    public BrowserNativeAdListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (APP_BRAUSRACTII.getNativeAd(browser) != null) {
            APP_BRAUSRACTII.getNativeAd(browser).destroy();
        }
        APP_BRAUSRACTII.setNativeAdFor(browser, ad);
        FrameLayout frameLayout = browser.findViewById(R.id.admob_native_inshort);
        // The view is inflated with a null parent, so it takes the frame's default layout params
        // when it is added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) browser.getLayoutInflater()
                .inflate(R.layout.app_admob_native_inshort, null);
        APP_BRAUSRACTII.populateNativeAdFor(browser, ad, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
