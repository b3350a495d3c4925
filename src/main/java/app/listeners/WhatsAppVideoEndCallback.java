/*
 * Video lifecycle callback for APP_WHATSACTI; its constructor ignores the activity, and onVideoEnd
 * has an empty body.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WHATSACTI;

public class WhatsAppVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public WhatsAppVideoEndCallback(APP_WHATSACTI activity) {
    }

    @Override
    public void onVideoEnd() {

    }
}
