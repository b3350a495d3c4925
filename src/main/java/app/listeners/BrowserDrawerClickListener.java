/*
 * Opens the browser activity's navigation drawer from the START edge when the bound view is
 * tapped; START follows layout direction, so right-to-left layouts open it from the right.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Opens the browser's navigation drawer.
 */

public class BrowserDrawerClickListener implements View.OnClickListener {
  public final APP_BRAUSRACTII activity;

  public BrowserDrawerClickListener(APP_BRAUSRACTII activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    APP_BRAUSRACTII.getDrawer(activity).openDrawer(Gravity.START);
  }
}
