/*
 * Handles the browser's back button. It closes the drawer if it is open. When a web view exists,
 * it hides the home menu and steps back in the web view's history. With no history left, it clears
 * the web view's cache and history, inflates a new home tab from app_layhome and swaps it into the
 * main content frame. It activates that tab, scrolls the switcher to it, refreshes the omnibox
 * state and posts a BrowserRefreshTask delayed by the animation duration.
 */
package app.listeners;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_all_view.APP_NEWRILATIVLEYOUT;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class BrowserBackClickListener implements View.OnClickListener {
    public final APP_BRAUSRACTII browser;

    public BrowserBackClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        if (APP_BRAUSRACTII.getDrawer(browser).isDrawerOpen(Gravity.START)) {
            APP_BRAUSRACTII.getDrawer(browser).closeDrawer(Gravity.START);
        }
        // Everything below needs the web view; without one, a tap only closes the drawer.
        if (APP_BRAUSRACTII.getWebAlbum(browser) != null) {
            // Because this block hides the home menu, the visibility test in the no-history branch
            // passes whenever the menu exists.
            if (APP_BRAUSRACTII.getHomeMenu(browser) != null) {
                APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
                APP_BRAUSRACTII.setTabIndex(browser, 0);
                browser.highlightHomeTab();
            }
            if (APP_BRAUSRACTII.getWebAlbum(browser).canGoBack()) {
                APP_BRAUSRACTII.getWebAlbum(browser).goBack();
                if (APP_BRAUSRACTII.getHomeMenu(browser) != null) {
                    APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
                }
                APP_BRAUSRACTII.setTabIndex(browser, 0);
                browser.highlightHomeTab();
            } else {
                // No history left: reset the web view and open a fresh home tab
                if (APP_BRAUSRACTII.getHomeMenu(browser).getVisibility() == View.GONE) {
                    APP_BRAUSRACTII.setTabIndex(browser, 0);
                    browser.highlightHomeTab();
                    // Passing true to clearCache also drops disk-cached files, and clearHistory
                    // empties the back/forward list.
                    APP_BRAUSRACTII.getWebAlbum(browser).clearCache(true);
                    APP_BRAUSRACTII.getWebAlbum(browser).clearHistory();
                    try {
                        // Any exception from the colour change is logged and ignored, so the tab
                        // reset continues.
                        APP_BRAUSRACTII.browserCard.setCardBackgroundColor(browser.getResources().getColor(R.color.grey));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The new tab is inflated against the empty parent for layout params but not
                    // attached; addView below attaches it.
                    APP_NEWRILATIVLEYOUT tab = (APP_NEWRILATIVLEYOUT) browser.getLayoutInflater().inflate(R.layout.app_layhome, APP_BRAUSRACTII.getEmptyParent(browser), false);
                    tab.setBrowserController(browser);
                    tab.setFlag(258);
                    tab.setAlbumTitle(browser.getString(R.string.app_name));
                    if (tab != APP_BRAUSRACTII.getCurrentAlbum(browser)) {
                        if (APP_BRAUSRACTII.getCurrentAlbum(browser) != null) {
                            APP_BRAUSRACTII.getCurrentAlbum(browser).deactivate();
                            browser.loadQuery("");
                            // removeViews(0, 1) drops only the first child, so any other children
                            // stay behind the new tab inserted at index 0.
                            APP_BRAUSRACTII.getMainContent(browser).removeViews(0, 1);
                            try {
                                // A failure to add the tab is logged, and the flow still goes on
                                // to activate and scroll.
                                APP_BRAUSRACTII.getMainContent(browser).addView(tab, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With no current tab, the whole frame is emptied before the new tab
                            // is added, and the new tab becomes the current one.
                            APP_BRAUSRACTII.getMainContent(browser).removeAllViews();
                            APP_BRAUSRACTII.getMainContent(browser).addView(tab);
                            browser.currentAlbum = tab;
                        }
                        APP_BRAUSRACTII.getCurrentAlbum(browser).activate();
                        // Scrolls the tab switcher so the current tab's view sits at its left
                        // edge.
                        APP_BRAUSRACTII.getSwitcherScroller(browser).smoothScrollTo(APP_BRAUSRACTII.getCurrentAlbum(browser).getAlbumView().getLeft(), 0);
                        "000-000-updateOmnibox---".concat(String.valueOf(APP_BRAUSRACTII.getCurrentAlbum(browser)));
                        APP_BRAUSRACTII.updateOmniboxStateFor(browser);
                        // The Handler is bound to the calling thread's looper, so the refresh runs
                        // on the UI thread once the animation duration has passed.
                        new Handler().postDelayed(new BrowserRefreshTask(this), APP_BRAUSRACTII.getAnimDuration(browser));
                    }
                    // The panel collapse and the home album display run after either swap branch,
                    // and also when the tab check is skipped.
                    APP_BRAUSRACTII.getSwitcherPanel(browser).collapse();
                    APP_BRAUSRACTII.showHomeAlbumFor(browser, tab);
                }
            }
        }
    }
}
