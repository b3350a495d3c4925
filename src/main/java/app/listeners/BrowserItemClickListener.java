/*
 * Handles taps on the browser home grid and picks its action from the tapped position. Site tiles
 * hide the banner frame, log an analytics event naming the site, sometimes show an ad, load the
 * site's URL and switch the activity to its browser view on the first tab. Two tiles open other
 * activities once both storage permissions are held, and one opens an activity directly. The last
 * tile opens a dialog for adding a site, and any other tile loads the URL saved at the same index.
 * All state it reads and changes lives on the browser activity passed in.
 */
package app.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WELCAMACIT;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WHATSACTI;

import java.util.Random;

import app.util.CommonUtils;
import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;
import app.media.MediaSaver;

public class BrowserItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity that owns the grid. Every branch reads its saved lists and toggles its views, and
     * it also serves as the Context for intents, permission requests and the dialog.
     */
    public final APP_BRAUSRACTII browser;

    public BrowserItemClickListener(final APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    // Positions 0-7 are the built-in tiles, the last tile adds a custom site.
    @Override
    public void onItemClick(AdapterView<?> adapter1, View view, int position, long arg3) {
        if (position == 0) {

            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "facebook");
            analytics.trackEvent(event);
            Random r = new Random();


            // nextInt(3) gives 0, 1 or 2 with equal odds, and only 1 shows an ad, so about one tap
            // in three on this tile calls MediaSaver.showAd(). Positions 1, 3, 4 and 5 repeat the
            // same draw.
            int number1 = r.nextInt(3);

            CommonUtils.checkConcatInt( "randone nimber ads -  ", number1);
            if (number1 == 1) {
                MediaSaver.showAd();
            }
            CommonUtils.checkConcatInt( "===Position000===", position);
            // Loads the site, then shows the static browserCard, hides the home menu, selects tab
            // index 0 and highlights the home tab. Positions 1, 3, 4, 5 and the saved-site branch
            // repeat these steps, some in a different order.
            browser.loadQuery("https://www.facebook.com");
            APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();

        } else if (position == 1) {

            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "instagram");
            analytics.trackEvent(event);
            Random r = new Random();
            int number1 = r.nextInt(3);
            CommonUtils.checkConcatInt( "randone nimber ads -  ", number1);

            if (number1 == 1) {
                MediaSaver.showAd();
            }
            CommonUtils.checkConcatInt( "===Position111===", position);
            browser.loadQuery("http://instagram.com");
            APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();

        } else if (position == 2) {
            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "whatsapp");
            analytics.trackEvent(event);
            // Opens the next screen only when both read and write storage permissions are held.
            // Otherwise this tap only requests a permission and starts nothing.
            if (APP_BRAUSRACTII.getPermissionChecker(browser).hasReadStoragePermission() && APP_BRAUSRACTII.getPermissionChecker(browser).hasWriteStoragePermission()) {
                Intent intent = new Intent(browser, APP_WHATSACTI.class);
                browser.startActivity(intent);
            } else {
                // Write is requested first, with request code 4. Read, with code 3, is requested
                // only on a later tap once write is already granted, so when both are missing one
                // tap asks for write alone.
                if (!APP_BRAUSRACTII.getPermissionChecker(browser).hasWriteStoragePermission()) {

                    ActivityCompat.requestPermissions(browser,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            4);

                } else {
                    if (!APP_BRAUSRACTII.getPermissionChecker(browser).hasReadStoragePermission()) {
                        ActivityCompat.requestPermissions(browser,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                3);

                    }
                }
            }

        } else if (position == 3) {

            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "Twitter");
            analytics.trackEvent(event);
            Random r = new Random();
            int number1 = r.nextInt(3);
            CommonUtils.checkConcatInt( "randone nimber ads -  ", number1);

            if (number1 == 1) {
                MediaSaver.showAd();
            }
            CommonUtils.checkConcatInt( "===Position333===", position);

            browser.loadQuery("https://twitter.com");
            APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();
        } else if (position == 4) {

            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "dailymotion");
            analytics.trackEvent(event);
            browser.bannerFrame.setVisibility(View.GONE);
            Random r = new Random();
            int number1 = r.nextInt(3);
            CommonUtils.checkConcatInt( "randone nimber ads -  ", number1);

            if (number1 ==1) {
                MediaSaver.showAd();
            }
            CommonUtils.checkConcatInt( "===Position444===", position);

            browser.loadQuery("http://www.dailymotion.com");
            APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
        } else if (position == 5) {

            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "vimo");
            analytics.trackEvent(event);
            Random r = new Random();
            int number1 = r.nextInt(3);
            CommonUtils.checkConcatInt( "randone nimber ads -  ", number1);

            if (number1 == 1) {
                MediaSaver.showAd();
            }
            CommonUtils.checkConcatInt( "===Position555===", position);
            browser.loadQuery("http://vimeo.com");
            APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
        } else if (position == 6) {
            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "my download from tio view");
            analytics.trackEvent(event);
            // Same permission gate as position 2, but leading to APP_DOWNLACTITU. With both
            // permissions held it opens at once; otherwise write (code 4) is requested before read
            // (code 3).
            if (APP_BRAUSRACTII.getPermissionChecker(browser).hasReadStoragePermission() && APP_BRAUSRACTII.getPermissionChecker(browser).hasWriteStoragePermission()) {
                Intent intent = new Intent(browser, APP_DOWNLACTITU.class);
                browser.startActivity(intent);
            } else {
                if (!APP_BRAUSRACTII.getPermissionChecker(browser).hasWriteStoragePermission()) {

                    ActivityCompat.requestPermissions(browser,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            4);

                } else {
                    if (!APP_BRAUSRACTII.getPermissionChecker(browser).hasReadStoragePermission()) {
                        ActivityCompat.requestPermissions(browser,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                3);


                    }
                }
            }
        } else if (position == 7) {

            // Opens APP_WELCAMACIT with no permission check and no ad draw, after hiding the
            // banner like the other branches.
            browser.bannerFrame.setVisibility(View.GONE);
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "how to use from top view");
            analytics.trackEvent(event);
            Intent intent = new Intent(browser, APP_WELCAMACIT.class);
            browser.startActivity(intent);
        } else if (browser.savedTitles.size() - 1 == position) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new AnalyticsEvent();
            event.attributes.put("method", "add website");
            analytics.trackEvent(event);
            // Builds the add-site dialog from a custom layout. Its cancel and OK buttons get
            // listeners constructed with this instance, and the OK listener also receives the name
            // and URL fields.
            AlertDialog.Builder builder = new AlertDialog.Builder(browser);
            LayoutInflater inflater = (LayoutInflater) browser.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.app_custutmenu_dialog, null);
            final EditText nametxt = (EditText) layout.findViewById(R.id.name_txt);
            final EditText urltxt = (EditText) layout.findViewById(R.id.url_txt);
            Button dialog_cancelbtn = (Button) layout.findViewById(R.id.dialog_cancel);
            Button dialog_okbtn = (Button) layout.findViewById(R.id.dialog_ok);
            dialog_cancelbtn.setOnClickListener(new DismissDialogClickListener(this));
            dialog_okbtn.setOnClickListener(new AddSiteClickListener(this, nametxt, urltxt));
            builder.setView(layout);
            builder.setCancelable(true);
            // The dialog is stored on the browser's exitDialog field, replacing whatever it held,
            // and then shown. setCancelable(true) above lets back or an outside tap close it.
            browser.exitDialog = builder.create();
            browser.exitDialog.show();
        } else {
            CommonUtils.checkConcatInt("===Else===", position);
            // Any other position loads the URL at the same index in savedUrls. This relies on
            // savedUrls staying index-aligned with savedTitles, the list the add-tile test reads
            // its size from. No ad draw or banner change happens on this path.
            browser.loadQuery(browser.savedUrls.get(position));
            APP_BRAUSRACTII.browserCard.setVisibility(View.VISIBLE);
            APP_BRAUSRACTII.setTabIndex(browser, 0);
            browser.highlightHomeTab();
            APP_BRAUSRACTII.getHomeMenu(browser).setVisibility(View.GONE);
        }
    }
}
