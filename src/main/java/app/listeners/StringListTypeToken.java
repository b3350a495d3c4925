/*
 * Gson type token for ArrayList<String>; the constructor argument is unused.
 */
package app.listeners;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class StringListTypeToken extends TypeToken<ArrayList<String>> {
  public StringListTypeToken(HistoryLoaderTask historyLoaderTask) {
  }
}
