/*
 * Starts a download of the page open in the browser when the download button is tapped. Each tap
 * is first logged as an analytics event. Then the storage permissions are checked, and only with
 * both read and write granted is the current page address handed to the web album's download
 * handler. Without a usable address it shows a toast, and without permission it requests the
 * missing one.
 */
package app.listeners;

import android.Manifest;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import vendor.stats.tracker.events.Analytics;
import vendor.stats.tracker.events.AnalyticsEvent;

public class DownloadButtonClickListener implements View.OnClickListener {

  public final APP_BRAUSRACTII activity;

  public DownloadButtonClickListener(APP_BRAUSRACTII activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    Analytics analytics = Analytics.getInstance();
    AnalyticsEvent event = new AnalyticsEvent();
    event.attributes.put("contentName", "click on download button");
    analytics.trackEvent(event);

    // Write is checked before read, so when both are missing only write is requested on this tap
    // (code 4), and read (code 3) is asked for on a later tap.
    if (APP_BRAUSRACTII.getPermissionChecker(activity).hasReadStoragePermission() && APP_BRAUSRACTII.getPermissionChecker(activity).hasWriteStoragePermission()) {
      if (APP_BRAUSRACTII.getWebAlbum(activity) != null) {
        if (APP_BRAUSRACTII.getWebAlbum(activity).getUrl() != null) {
          // An address with no host, such as an empty string or a bare word, parses to a null host
          // and gets the same toast as a missing page.
          if (Uri.parse(APP_BRAUSRACTII.getWebAlbum(activity).getUrl()).getHost() != null) {
            APP_BRAUSRACTII.getWebAlbum(activity).downloadHandler.startDownload(true, APP_BRAUSRACTII.getWebAlbum(activity).getUrl(), APP_BRAUSRACTII.getWebAlbum(activity));
          } else {
            Toast.makeText(activity.getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(activity.getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
        }
      } else {
        Toast.makeText(activity.getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
      }
    } else if (!APP_BRAUSRACTII.getPermissionChecker(activity).hasWriteStoragePermission()) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          4);
    } else if (!APP_BRAUSRACTII.getPermissionChecker(activity).hasReadStoragePermission()) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          3);
    }
  }
}
