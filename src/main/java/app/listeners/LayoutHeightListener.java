/*
 * Listens for global layout passes of the browser activity's view tree and, on each pass, queries
 * the switcher panel's root-view height and its own height.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final APP_BRAUSRACTII browser;

    public LayoutHeightListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onGlobalLayout() {

        APP_BRAUSRACTII.getSwitcherPanel(browser).getRootView().getHeight();
        APP_BRAUSRACTII.getSwitcherPanel(browser).getHeight();
    }
}
