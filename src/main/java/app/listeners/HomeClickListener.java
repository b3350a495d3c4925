/*
 * Click handler that passes every tap straight to the browser's resetToHome; it keeps no state
 * besides the activity.
 */
package app.listeners;

import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class HomeClickListener implements View.OnClickListener {
    private final APP_BRAUSRACTII browser;

    public HomeClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        browser.resetToHome();
    }
}
