package app.listeners;

import java.util.ArrayList;

import vendor.data.json.reflect.GenericType;

/**
 * The subclass lets GenericType capture ArrayList<String> for the JSON parser. The loader argument
 * is unused.
 */
public class BookmarkTitleListType extends GenericType<ArrayList<String>> {
  public BookmarkTitleListType(BookmarkLoader loader) {
    super();
  }
}
