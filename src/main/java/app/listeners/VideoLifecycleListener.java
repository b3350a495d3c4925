/*
 * Video lifecycle callbacks for native ad video whose end-of-video handler is empty; the activity
 * passed in is not kept.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    public VideoLifecycleListener(final APP_SETINACTI activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
