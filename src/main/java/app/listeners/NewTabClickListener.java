/*
 * When a search view exists and a search engine text is saved in the "savesearchengine"
 * preferences, passes that text to updateSearchHint. It then sets the tab index from the browser's
 * start flag, shows a "New Tab Added..." toast and logs an analytics event.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.util.CommonUtils;
import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

public class NewTabClickListener implements View.OnClickListener {

    private final APP_BRAUSRACTII browser;

    public NewTabClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // getString returns null when nothing is saved under "savetext", and that skips the hint
        // update.
        String loadurl = browser.getSharedPreferences("savesearchengine", Context.MODE_PRIVATE).getString("savetext", null);
        if (APP_BRAUSRACTII.getSearchView(browser) != null) {
            CommonUtils.checkConcat("---OnResume---", loadurl);
            if (loadurl != null) {
                browser.updateSearchHint(loadurl);
            }

        }
        // The tab index, toast and event run even when there is no search view or no saved text.
        APP_BRAUSRACTII.setTabIndexFor(browser, APP_BRAUSRACTII.getStartFlag(browser));
        Toast.makeText(browser.getApplicationContext(), "New Tab Added...", Toast.LENGTH_SHORT).show();
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new AnalyticsEvent();
        event.attributes.put("method", "new tab added");
        analytics.trackEvent(event);
    }
}
