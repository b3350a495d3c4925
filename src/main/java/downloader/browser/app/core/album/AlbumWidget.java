package downloader.browser.app.core.album;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One tab of the browser: a page or the home grid, with its tile in the tab switcher.
 */
public interface AlbumWidget {
    void activate();

    void deactivate();

    View getAlbumView();

    void setAlbumCover(Bitmap bitmap);
}
