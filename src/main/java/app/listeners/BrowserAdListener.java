/*
 * Ad listener for the browser screen; the activity argument is ignored, and load failures are
 * dropped.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class BrowserAdListener extends AdListener {
  public BrowserAdListener(APP_BRAUSRACTII activity) {
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
  }
}
