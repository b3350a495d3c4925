/*
 * Video lifecycle callback for the download screen that does nothing when a video ends; the
 * constructor argument is ignored.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;

public class DownloadVideoCallback extends VideoController.VideoLifecycleCallbacks {

  public DownloadVideoCallback(APP_DOWNLACTITU activity) {
  }

  @Override
  public void onVideoEnd() {
  }
}
