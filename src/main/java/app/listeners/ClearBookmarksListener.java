/*
 * Dialog click handler that wipes every bookmark. It clears the bookmark preferences and empties
 * the URL and title lists, then shows a toast. It then builds a new BookmarkAdapter over the
 * now-empty lists and sets it on the list view. The button index i is ignored, so any button wired
 * to this listener clears.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

import app.ui.BookmarkAdapter;

public class ClearBookmarksListener implements DialogInterface.OnClickListener {
  private final APP_BUMARKACTI bookmarkActivity;

  public ClearBookmarksListener(APP_BUMARKACTI bookmarkActivity) {
    this.bookmarkActivity = bookmarkActivity;
  }

  @android.annotation.SuppressLint("ApplySharedPref") @Override public void onClick(DialogInterface dialogInterface, int i) {
    // clear().commit() synchronously removes every key, including the bookmarkUrl and
    // bookmarkTitle entries that BookmarkLoader reads.
    APP_BUMARKACTI.getBookmarkPreferences(bookmarkActivity).edit().clear().commit();
    APP_BUMARKACTI.getUrls(bookmarkActivity).clear();
    APP_BUMARKACTI.getTitles(bookmarkActivity).clear();
    Toast.makeText(bookmarkActivity, "Browser Bookmark Clear!", Toast.LENGTH_LONG).show();
    APP_BUMARKACTI bookmarkActivity = this.bookmarkActivity;
    // The new adapter is built from the emptied URL and title lists only; the item maps from
    // getBookmarkItems are left as they are.
    APP_BUMARKACTI.setBookmarkAdapter(bookmarkActivity, new BookmarkAdapter(bookmarkActivity.getApplicationContext(), APP_BUMARKACTI.getUrls(this.bookmarkActivity), APP_BUMARKACTI.getTitles(this.bookmarkActivity), this.bookmarkActivity, APP_BUMARKACTI.getBookmarkPreferences(this.bookmarkActivity)));
    APP_BUMARKACTI.getBookmarkList(bookmarkActivity).setAdapter(APP_BUMARKACTI.getBookmarkAdapter(bookmarkActivity));
    // The adapter is new and already set, so this only prompts the list to redraw.
    APP_BUMARKACTI.getBookmarkAdapter(bookmarkActivity).notifyDataSetChanged();
  }
}
