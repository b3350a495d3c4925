/*
 * Gson type token for ArrayList<String>; the loader argument is unused.
 */
package app.listeners;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class BookmarkUrlListType extends TypeToken<ArrayList<String>> {
  public BookmarkUrlListType(BookmarkLoader loader) {
    super();
  }
}
