/*
 * Ad listener for the download screen that takes no action on load failures; the constructor does
 * not keep its activity.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;

public class DownloadAdListener extends AdListener {

  public DownloadAdListener(APP_DOWNLACTITU activity) {

  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
  }
}
