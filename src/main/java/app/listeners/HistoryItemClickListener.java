/*
 * Handles a tap on a history row by writing that row's address, with a true flag, into the
 * saveurlcheck preferences and then finishing the history activity.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

/**
 * Saves the tapped history URL for the browser to open and closes the history screen.
 */
public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
  public final APP_HISTOACTI activity;

  public HistoryItemClickListener(APP_HISTOACTI activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view,
                          int position, long id) {
    // position indexes the activity's address list directly, so that list must be in the same
    // order as the rows the adapter shows.
    String url = APP_HISTOACTI.getUrlList(activity).get(position);
    SharedPreferences myPerfURLcheck = activity.getSharedPreferences(
        "saveurlcheck", Context.MODE_PRIVATE);
    SharedPreferences.Editor myurledit = myPerfURLcheck.edit();
    myurledit.putBoolean("mybbbhhhcheck", true);
    myurledit.putString("myurlcheck", url);
    // commit() stores both values before finish() closes this activity.
    myurledit.commit();
    activity.finish();
  }
}
