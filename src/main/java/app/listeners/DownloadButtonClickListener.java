package app.listeners;

import android.Manifest;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import d.c.a.a.b_2;
import d.c.a.a.s;

public class DownloadButtonClickListener implements View.OnClickListener {

  public final APP_BRAUSRACTII activity;

  public DownloadButtonClickListener(APP_BRAUSRACTII activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    b_2 analytics = b_2.i();
    s event = new s();
    event.c.a("contentName", "click on download button");
    analytics.a(event);

    // A download needs both storage permissions. Otherwise write is requested before read, one per
    // click, with codes 4 and 3.
    if (APP_BRAUSRACTII.getPermissionChecker(activity).hasReadPermission() && APP_BRAUSRACTII.getPermissionChecker(activity).hasWritePermission()) {
      // A missing web view, a null URL, or a URL without a host (such as about:blank) all show the
      // same prompt.
      if (APP_BRAUSRACTII.getWebView(activity) != null) {
        if (APP_BRAUSRACTII.getWebView(activity).getUrl() != null) {
          if (Uri.parse(APP_BRAUSRACTII.getWebView(activity).getUrl()).getHost() != null) {
            APP_BRAUSRACTII.getWebView(activity).downloadHandler.startDownload(true, APP_BRAUSRACTII.getWebView(activity).getUrl(), APP_BRAUSRACTII.getWebView(activity));
          } else {
            Toast.makeText(activity.getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(activity.getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
        }
      } else {
        Toast.makeText(activity.getApplicationContext(), "Please Search Any URL", Toast.LENGTH_SHORT).show();
      }
    } else if (!APP_BRAUSRACTII.getPermissionChecker(activity).hasWritePermission()) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          4);
    } else if (!APP_BRAUSRACTII.getPermissionChecker(activity).hasReadPermission()) {
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          3);
    }
  }
}
