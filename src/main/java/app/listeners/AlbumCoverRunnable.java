/*
 * Renders the browser's current album view into an RGB_565 bitmap sized to the activity's
 * thumbnail width and height, and stores that bitmap as the album's cover.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.util.CommonUtils;
import app.media.MediaSaver;

/**
 * Draws the album view into a bitmap and sets it as the album cover.
 */

public class AlbumCoverRunnable implements Runnable {
  public final APP_BRAUSRACTII activity;

  public AlbumCoverRunnable(APP_BRAUSRACTII activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // The bitmap drawn here is only handed to CommonUtils.checkConcatObject; the cover set below
    // comes from a second render of the same view.
    CommonUtils.checkConcatObject("---000---",MediaSaver.drawViewToBitmap((View) APP_BRAUSRACTII.getCurrentAlbum(activity),
        APP_BRAUSRACTII.getThumbWidth(activity),
        APP_BRAUSRACTII.getThumbHeight(activity),
        Bitmap.Config.RGB_565)
            );
    // getCurrentAlbum is read at the moment run() executes, so whichever album is current then
    // gets the cover.
    APP_BRAUSRACTII.getCurrentAlbum(activity).setAlbumCover(
          MediaSaver.drawViewToBitmap((View) APP_BRAUSRACTII.getCurrentAlbum(activity),
            APP_BRAUSRACTII.getThumbWidth(activity),
            APP_BRAUSRACTII.getThumbHeight(activity),
            Bitmap.Config.RGB_565));
  }
}
