/*
 * Opening a bookmark writes its URL and a true flag to the "saveurlcheck" preferences, then
 * finishes the bookmark activity.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

public class BookmarkItemClickListener implements AdapterView.OnItemClickListener {

  private final APP_BUMARKACTI bookmarkActivity;

  public BookmarkItemClickListener(APP_BUMARKACTI bookmarkActivity) {
    this.bookmarkActivity = bookmarkActivity;
  }

  @SuppressLint("ApplySharedPref") @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
    // The clicked position indexes the activity's URL list directly, so that list must stay in the
    // same order as the adapter rows.
    String url = APP_BUMARKACTI.getUrls(bookmarkActivity).get(i);
    SharedPreferences.Editor editor = bookmarkActivity.getSharedPreferences("saveurlcheck", Context.MODE_PRIVATE).edit();
    editor.putBoolean("mybbbhhhcheck", true);
    editor.putString("myurlcheck", url);
    // commit writes synchronously, so both values are stored before finish runs.
    editor.commit();
    bookmarkActivity.finish();
  }
}
