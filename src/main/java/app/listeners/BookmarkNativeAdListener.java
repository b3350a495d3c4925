/*
 * On each loaded native ad, destroys the bookmark activity's previous ad and stores the new one.
 * It then inflates a fresh native ad view, fills it through populateNativeAdView and swaps it into
 * the admob_native_inshort frame.
 */
package app.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

public class BookmarkNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final APP_BUMARKACTI bookmarkActivity;

    public BookmarkNativeAdListener(APP_BUMARKACTI bookmarkActivity) {
        this.bookmarkActivity = bookmarkActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // The old ad is destroyed before its reference is overwritten, because nothing here could
        // reach it afterwards.
        if (APP_BUMARKACTI.getNativeAd(bookmarkActivity) != null) {
            APP_BUMARKACTI.getNativeAd(bookmarkActivity).destroy();
        }
        APP_BUMARKACTI.setNativeAd(bookmarkActivity, ad);
        FrameLayout frameLayout = bookmarkActivity.findViewById(R.id.admob_native_inshort);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) bookmarkActivity.getLayoutInflater().inflate(R.layout.app_admob_native_inshort, null);
        APP_BUMARKACTI.populateNativeAdView(bookmarkActivity, ad, adView);
        // Clearing the frame first keeps exactly one ad view in it, even when ads load repeatedly.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
