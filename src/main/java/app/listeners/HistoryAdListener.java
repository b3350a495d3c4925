/*
 * Ad listener for the history screen that takes no action on load failures; the constructor does
 * not keep its activity.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

public class HistoryAdListener extends AdListener {

  public HistoryAdListener(APP_HISTOACTI activity) {

  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
  }
}
