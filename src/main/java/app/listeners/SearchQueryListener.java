/*
 * On submit, hides the banner and keyboard, loads the query in the browser and logs a search
 * analytics event carrying the query. It then shows the browser card and, if the home menu exists,
 * hides it and resets the home tab. Text changes are left to the SearchView.
 */
package app.listeners;

import android.view.View;
import android.widget.SearchView;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.util.CommonUtils;
import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsSearchEvent;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final APP_BRAUSRACTII browser;

    public SearchQueryListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        browser.bannerFrame.setVisibility(View.GONE);
        APP_BRAUSRACTII.hideKeyboardFor(browser, browser);
        browser.loadQuery(query);
        Analytics analytics = Analytics.getInstance();
        AnalyticsSearchEvent event = new AnalyticsSearchEvent();
        String searchQuery = CommonUtils.concat("", query);
        event.attributes.put("query", searchQuery);
        analytics.trackSearch(event);
        "1--".concat(String.valueOf(query));
        // browserCard is a static field on the activity class, not reached through this instance.
        APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
        if (APP_BRAUSRACTII.getHomeMenu(browser) != null) {
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();
        }
        // Returning true marks the submit as handled, so the SearchView does not launch its own
        // search intent.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false lets the SearchView perform its default action, such as showing
        // suggestions.
        return false;
    }

}
