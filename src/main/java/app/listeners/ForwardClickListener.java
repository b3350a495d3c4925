/*
 * Handles the browser's forward button. It closes the drawer if it is open. When a web view
 * exists, it hides the home menu and then either steps forward in the web view's history or, with
 * nothing ahead, shows the home menu again and greys the browser card.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class ForwardClickListener implements View.OnClickListener {
    private final APP_BRAUSRACTII browser;

    public ForwardClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (APP_BRAUSRACTII.getDrawer(browser).isDrawerOpen(Gravity.START)) {
            APP_BRAUSRACTII.getDrawer(browser).closeDrawer(Gravity.START);
        }
        if (APP_BRAUSRACTII.getWebAlbum(browser) != null) {
            // Because the menu is hidden first, it ends up visible only when there is no forward
            // entry.
            if (APP_BRAUSRACTII.getHomeMenu(browser) != null) {
                APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
                APP_BRAUSRACTII.setTabIndex(browser, 0);
                browser.highlightHomeTab();
            }
            if (APP_BRAUSRACTII.getWebAlbum(browser).canGoForward()) {
                APP_BRAUSRACTII.getWebAlbum(browser).goForward();
                APP_BRAUSRACTII.setTabIndex(browser, 0);
                browser.highlightHomeTab();
            } else {
                // With no forward entry, the home menu is shown again, undoing the hide above.
                APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.VISIBLE);
                try {
                    // Any exception from the colour change is logged, so the tab reset below still
                    // runs.
                    APP_BRAUSRACTII.browserCard.setCardBackgroundColor(browser.getResources().getColor(R.color.grey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both branches end with tab index 0 and the home tab highlighted.
                APP_BRAUSRACTII.setTabIndex(browser, 0);
                browser.highlightHomeTab();
            }
        }
    }
}
