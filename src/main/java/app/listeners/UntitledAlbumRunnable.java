/*
 * Opens a new browser tab titled with the album_untitled string, passing no address, a true flag
 * and the stored message to APP_BRAUSRACTII.openNewTabFor.
 */
package app.listeners;

import android.os.Message;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Adds an untitled album for the given message.
 */

public class UntitledAlbumRunnable implements Runnable {
  public final APP_BRAUSRACTII activity;
  /**
   * The message is kept from construction and passed on unchanged when run() executes later.
   */
  public final Message message;

  public UntitledAlbumRunnable(APP_BRAUSRACTII activity, Message message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    APP_BRAUSRACTII.openNewTabFor(activity, activity.getString(R.string.album_untitled),
        null, true, message);
  }
}
