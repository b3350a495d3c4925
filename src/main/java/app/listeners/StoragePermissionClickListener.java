/*
 * Opens the browser activity and finishes this one when both storage permissions are granted, and
 * otherwise requests the missing one.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_ALMEINACTI;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Opens the browser when the storage permissions are granted, otherwise requests them.
 */
public class StoragePermissionClickListener implements View.OnClickListener {
  public final APP_ALMEINACTI activity;

  public StoragePermissionClickListener(APP_ALMEINACTI activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Both permission checks go through the activity's adManager field.
    if (activity.adManager.hasReadStoragePermission() && activity.adManager.hasWriteStoragePermission()) {
      Intent intent = new Intent(activity, APP_BRAUSRACTII.class);
      activity.startActivity(intent);
      activity.finish();
    } else if(!activity.adManager.hasWriteStoragePermission()){
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          4);
    } else if(!activity.adManager.hasReadStoragePermission()){
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
          3);
    }
  }
}
