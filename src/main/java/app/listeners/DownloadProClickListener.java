/*
 * Button handler that hides the keyboard and the banner frame and logs an analytics event tagged
 * "download progress from button view". It then starts APP_DOWNLODPROFREACT from the browser
 * activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

public class DownloadProClickListener implements View.OnClickListener {
    private final APP_BRAUSRACTII browser;

    public DownloadProClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        APP_BRAUSRACTII.hideKeyboardFor(browser, browser);
        browser.bannerFrame.setVisibility(View.GONE);
        // The event is tracked before startActivity, so it is recorded even if the launch throws.
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new AnalyticsEvent();
        event.attributes.put("method", "download progress from button view");
        analytics.trackEvent(event);
        Intent intent = new Intent(browser, APP_DOWNLODPROFREACT.class);
        browser.startActivity(intent);
    }
}
