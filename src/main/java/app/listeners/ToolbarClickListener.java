/*
 * Toolbar tap sets the tab index to 0 and hides the keyboard before calling resetToHome, which the
 * home button calls without these two steps.
 */
package app.listeners;

import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class ToolbarClickListener implements View.OnClickListener {
    private final APP_BRAUSRACTII browser;

    public ToolbarClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        APP_BRAUSRACTII.setTabIndex(browser, 0);
        APP_BRAUSRACTII.hideKeyboardFor(browser, browser);
        browser.resetToHome();
    }
}
