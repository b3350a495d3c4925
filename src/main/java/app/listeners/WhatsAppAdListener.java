/*
 * Ad listener for APP_WHATSACTI; the activity argument is ignored, and ad load failures are not
 * handled.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WHATSACTI;

public class WhatsAppAdListener extends AdListener {
    public WhatsAppAdListener(APP_WHATSACTI activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
