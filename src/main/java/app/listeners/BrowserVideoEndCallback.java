/*
 * Video lifecycle callback for the browser screen; it ignores the activity passed in, and
 * onVideoEnd is empty.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class BrowserVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public BrowserVideoEndCallback(APP_BRAUSRACTII activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
