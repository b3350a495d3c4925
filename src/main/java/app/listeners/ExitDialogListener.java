/*
 * Confirms leaving the browser. It detaches the given album's view from the switcher container,
 * removes the album from AlbumManager, and then finishes the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import downloader.browser.app.core.album.AlbumWidget;
import downloader.browser.app.core.album.AlbumManager;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final APP_BRAUSRACTII browser;
    public final AlbumWidget album;

    public ExitDialogListener(final APP_BRAUSRACTII browser, final AlbumWidget album) {
        this.browser = browser;
        this.album = album;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null album skips the cleanup, but the activity is finished either way.
        if (album != null) {
            APP_BRAUSRACTII.getSwitcherContainer(browser).removeView(album.getAlbumView());
            AlbumManager.remove(album);
        }
        browser.finish();
    }
}
