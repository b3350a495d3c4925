/*
 * Gson type token for ArrayList<String>; the loader argument is ignored.
 */
package app.listeners;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class BookmarkTitleListType extends TypeToken<ArrayList<String>> {
  public BookmarkTitleListType(BookmarkLoader loader) {
    super();
  }
}
