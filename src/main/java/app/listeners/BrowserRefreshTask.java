package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Refreshes the browser of the given listener: redraws the current album cover.
 */

public class BrowserRefreshTask implements Runnable {
    public final BrowserBackClickListener browser;

    public BrowserRefreshTask(BrowserBackClickListener browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        // The browser is reached through the back-click listener this task was built with; it has
        // no browser of its own.
        new AlbumCoverRunnable(browser.browser).run();
    }
}
