/*
 * Runnable that rebuilds the bookmark screen's data from the "PREFERENCES_BOOKMARK" preferences,
 * which hold URLs and titles as two parallel JSON string arrays. It parses both with Gson and
 * pushes each entry, newest first, into the activity's title list, URL list and item maps. It then
 * installs a new BookmarkAdapter on the list. When either key is missing, only the empty view is
 * attached. It reaches the activity through the owning LoadBookmarksTask's field.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.BookmarkAdapter;
import com.google.gson.Gson;

public class BookmarkLoader implements Runnable {
  private final APP_BUMARKACTI.LoadBookmarksTask owner;

  public BookmarkLoader(APP_BUMARKACTI.LoadBookmarksTask task) {
    owner = task;
  }

  @Override
  public void run() {
    APP_BUMARKACTI activity = owner.bookmarkActivity;
    // The preferences handle is stored on the activity, so later calls to getBookmarkPreferences
    // use it.
    APP_BUMARKACTI.setBookmarkPreferences(activity, activity.getSharedPreferences("PREFERENCES_BOOKMARK", Context.MODE_PRIVATE));
    String urlJson = APP_BUMARKACTI.getBookmarkPreferences(owner.bookmarkActivity).getString("bookmarkUrl", null);
    String titleJson = APP_BUMARKACTI.getBookmarkPreferences(owner.bookmarkActivity).getString("bookmarkTitle", null);
    // Only the item list is replaced here; the title and URL lists are appended to as they stand.
    APP_BUMARKACTI.setBookmarkItems(owner.bookmarkActivity, new ArrayList<>());
    if (urlJson != null && titleJson != null) {
      Gson jsonParser = new Gson();
      ArrayList urls = jsonParser.fromJson(urlJson, new BookmarkUrlListType(this).getType());
      ArrayList titles = jsonParser.fromJson(titleJson, new BookmarkTitleListType(this).getType());
      // Titles are read at the same positions as URLs, so the titles array must be at least as
      // long as the URL array; for example, URLs a, b, c become rows c, b, a.
      int size = urls.size();
      // Walk the stored lists from the end so the newest bookmark comes first
      while (true) {
        int i = size - 1;
        if (i >= 0) {
          HashMap<String, Object> item = new HashMap<>();
          // An empty stored title is replaced with "Web Page Title" in both the title list and the
          // row map.
          if (((String) titles.get(i)).length() == 0) {
            item.put(APP_BUMARKACTI.getTitleKey(this.owner.bookmarkActivity), "Web Page Title");
            APP_BUMARKACTI.getTitles(this.owner.bookmarkActivity).add("Web Page Title");
          } else {
            APP_BUMARKACTI.getTitles(this.owner.bookmarkActivity).add((String) titles.get(i));
            item.put(APP_BUMARKACTI.getTitleKey(this.owner.bookmarkActivity), titles.get(i));
          }
          APP_BUMARKACTI.getUrls(this.owner.bookmarkActivity).add((String) urls.get(i));
          item.put(APP_BUMARKACTI.getUrlKey(this.owner.bookmarkActivity), urls.get(i));
          APP_BUMARKACTI.getBookmarkItems(this.owner.bookmarkActivity).add(item);
          // Lowering size to i moves one entry toward the front; once i reaches -1 the else branch
          // ends the loop.
          size = i;
        } else {
          APP_BUMARKACTI currentActivity = owner.bookmarkActivity;
          // The adapter is built only after every entry has been added, so it sees the complete
          // lists.
          APP_BUMARKACTI.setBookmarkAdapter(currentActivity, new BookmarkAdapter(currentActivity.getApplicationContext(), APP_BUMARKACTI.getUrls(this.owner.bookmarkActivity), APP_BUMARKACTI.getTitles(this.owner.bookmarkActivity), this.owner.bookmarkActivity, APP_BUMARKACTI.getBookmarkPreferences(this.owner.bookmarkActivity)));
          APP_BUMARKACTI.getBookmarkList(owner.bookmarkActivity).setAdapter(APP_BUMARKACTI.getBookmarkAdapter(owner.bookmarkActivity));
          // The empty view is attached as well, so the list shows it by itself whenever the
          // adapter has no rows.
          APP_BUMARKACTI.getEmptyView(owner.bookmarkActivity).setVisibility(View.VISIBLE);
          APP_BUMARKACTI.getBookmarkList(owner.bookmarkActivity).setEmptyView(APP_BUMARKACTI.getEmptyView(owner.bookmarkActivity));
          return;
        }
      }
    } else {
      // With no stored JSON, no adapter is set and only the empty view is shown.
      APP_BUMARKACTI.getEmptyView(owner.bookmarkActivity).setVisibility(View.VISIBLE);
      APP_BUMARKACTI.getBookmarkList(owner.bookmarkActivity).setEmptyView(APP_BUMARKACTI.getEmptyView(owner.bookmarkActivity));
    }
  }
}
