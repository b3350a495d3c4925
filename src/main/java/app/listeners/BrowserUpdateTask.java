package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Posted as a Runnable so that the current album cover is redrawn later, on whatever thread it is
 * posted to.
 */
public class BrowserUpdateTask implements Runnable {

	public final APP_BRAUSRACTII browser;

	public BrowserUpdateTask(APP_BRAUSRACTII browser) {
		this.browser = browser;
	}

	@Override
	public void run() {
		new AlbumCoverRunnable(browser).run();

	}
}
