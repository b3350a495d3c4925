/*
 * Ad listener that keeps no reference to the activity it is given, and runs no code when an ad
 * fails to load.
 */
package app.download.ui2;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

public class AdFailedListener extends AdListener {

    public AdFailedListener(APP_DOWNLODPROFREACT downloadActivity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
