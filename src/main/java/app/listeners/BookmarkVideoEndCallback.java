/*
 * Video lifecycle callback for the bookmark screen; its constructor ignores the activity, and
 * onVideoEnd does nothing.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

public class BookmarkVideoEndCallback extends VideoController.VideoLifecycleCallbacks {
  public BookmarkVideoEndCallback(APP_BUMARKACTI activity) {
  }

  @Override
  public void onVideoEnd() {
  }
}
