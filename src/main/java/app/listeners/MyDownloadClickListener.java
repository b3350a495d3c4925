/*
 * Opens the downloads screen from the browser after hiding the banner and logging a "my download
 * from button view" analytics event. The screen starts only when both storage permissions are
 * held. Otherwise it asks for one missing permission, using a request code that the activity's
 * permission result callback receives.
 */
package app.listeners;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;

import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

public class MyDownloadClickListener implements View.OnClickListener {
    private final APP_BRAUSRACTII browser;


    public MyDownloadClickListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View v) {
        // The banner is hidden and the event logged on every tap, even when the tap only leads to
        // a permission request.
        browser.bannerFrame.setVisibility(View.GONE);
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new AnalyticsEvent();
        event.attributes.put("method", "my download from button view");
        analytics.trackEvent(event);
        // Write is checked before read, so when neither is granted only write is requested with
        // code 4; when write is granted but read is not, read is requested with code 3.
        if (APP_BRAUSRACTII.getPermissionChecker(browser).hasReadStoragePermission() && APP_BRAUSRACTII.getPermissionChecker(browser).hasWriteStoragePermission()) {
            APP_BRAUSRACTII.hideKeyboardFor(browser, browser);
            Intent intent = new Intent(browser, APP_DOWNLACTITU.class);
            browser.startActivity(intent);
        } else if (!APP_BRAUSRACTII.getPermissionChecker(browser).hasWriteStoragePermission()) {
            ActivityCompat.requestPermissions(
                    browser, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    4);
        } else if (!APP_BRAUSRACTII.getPermissionChecker(browser).hasReadStoragePermission()) {
            ActivityCompat.requestPermissions(
                    browser, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                    3);
        }
    }
}
