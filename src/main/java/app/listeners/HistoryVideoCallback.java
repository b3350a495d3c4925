/*
 * Video lifecycle callback for the history screen that does nothing when a video ends; the
 * constructor argument is ignored.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

public class HistoryVideoCallback extends VideoController.VideoLifecycleCallbacks {
  public HistoryVideoCallback(APP_HISTOACTI activity) {
  }

  @Override
  public void onVideoEnd() {
  }
}
