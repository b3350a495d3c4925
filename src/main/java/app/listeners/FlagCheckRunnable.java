package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Redraws the current album cover only when constructed with flag true. Otherwise it does
 * nothing.
 */
public class FlagCheckRunnable implements Runnable {
  public final APP_BRAUSRACTII activity;
  public final boolean flag;

  public FlagCheckRunnable(APP_BRAUSRACTII activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public void run() {
    if (flag) {
      new AlbumCoverRunnable(activity).run();
    }
  }
}
