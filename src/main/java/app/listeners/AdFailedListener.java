/*
 * Ad listener whose constructor keeps nothing and whose load-failure callback is empty, so a
 * failed load has no effect here.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

public class AdFailedListener extends AdListener {
    public AdFailedListener(final APP_SETINACTI activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
