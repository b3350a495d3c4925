/*
 * Runs when the clear-history dialog is confirmed. It wipes the history preferences and the
 * in-memory address and title lists, shows a toast, and on about half of the clears shows an ad.
 * It then binds a new adapter over the emptied lists so the list view redraws.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

import java.util.Random;

import app.ui.HistoryAdapter;
import app.util.CommonUtils;
import app.media.MediaSaver;

/**
 * Clears the browser history.
 */
public class ClearHistoryClickListener implements DialogInterface.OnClickListener {
  public final APP_HISTOACTI activity;

  public ClearHistoryClickListener(APP_HISTOACTI activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    // clear() removes every key in that preference file, and commit() finishes before the lists
    // are emptied.
    APP_HISTOACTI.getHistoryPreferences(activity).edit().clear().commit();
    APP_HISTOACTI.getUrlList(activity).clear();
    APP_HISTOACTI.getTitleList(activity).clear();
    Toast.makeText(activity, "Browser History Clear!", Toast.LENGTH_LONG).show();
    Random random = new Random();
    // nextInt(2) returns 0 or 1 with equal chance, so the ad appears only when it returns 1.
    int randomNumber = random.nextInt(2);
    CommonUtils.checkConcatInt("randone nimber ads -  ", randomNumber);
    if (randomNumber == 1) {
      MediaSaver.showAd();
    }
    // The lists handed in are the same objects cleared above, so the new adapter starts empty.
    APP_HISTOACTI.setHistoryAdapter(activity, new HistoryAdapter(activity.getApplicationContext(),
        APP_HISTOACTI.getUrlList(activity), APP_HISTOACTI.getTitleList(activity), activity,
        APP_HISTOACTI.getHistoryPreferences(activity)));
    APP_HISTOACTI.getHistoryListView(activity).setAdapter(APP_HISTOACTI.getHistoryAdapter(activity));
    APP_HISTOACTI.getHistoryAdapter(activity).notifyDataSetChanged();
  }
}
