/*
 * Ad listener for the bookmark screen; its constructor ignores the activity and its load-failure
 * callback does nothing.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

public class BookmarkAdListener extends AdListener {
  public BookmarkAdListener(APP_BUMARKACTI activity) {
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {

  }
}
