/*
 * Refreshes the browser by running an AlbumCoverRunnable for the given browser activity.
 */
package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Refreshes the browser: redraws the current album cover
 */
public class BrowserRefreshRunnable implements Runnable {
    public final APP_BRAUSRACTII browser;

    public BrowserRefreshRunnable(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        // The cover runnable runs directly on whatever thread calls run(), not as a separate post.
        new AlbumCoverRunnable(browser).run();
    }
}
