package app.listeners;

import android.content.DialogInterface;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.browser.AlbumController;
import app.browser.BrowserContainer;

/**
 * Confirms leaving the browser. It first removes the given tab, if any, then finishes the
 * activity.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final APP_BRAUSRACTII browser;
    public final AlbumController album;

    public ExitDialogListener(final APP_BRAUSRACTII browser, final AlbumController album) {
        this.browser = browser;
        this.album = album;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null album skips the tab cleanup and only finishes.
        if (album != null) {
            APP_BRAUSRACTII.getTabContainer(browser).removeView(album.getAlbumView());
            BrowserContainer.remove(album);
        }
        browser.finish();
    }
}
