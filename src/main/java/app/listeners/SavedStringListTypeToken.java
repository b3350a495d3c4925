/*
 * Gson type token for ArrayList<String>; the constructor argument is unused.
 */
package app.listeners;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class SavedStringListTypeToken extends TypeToken<ArrayList<String>> {
  public SavedStringListTypeToken(HistoryLoaderTask historyLoaderTask) {
  }
}
