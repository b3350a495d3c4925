/*
 * Keeps an ad loaded: when an ad is closed or fails to load, it asks MediaSaver.loadAd to load
 * another with the stored context. Load and open events only call the base listener.
 */
package app.download.ui;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {
    public final Context context;

    public AdEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        app.media.MediaSaver.loadAd(context);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        app.media.MediaSaver.loadAd(context);
    }
}
