/*
 * Gson type token for ArrayList<FileInfo>; the task given to the constructor is not kept.
 */
package app.download.ui2;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayListTypeToken  extends TypeToken<ArrayList<FileInfo>> {

  public ArrayListTypeToken(app.download.ui2.VideoFetchTask videoFetchTask) {
  }
}
