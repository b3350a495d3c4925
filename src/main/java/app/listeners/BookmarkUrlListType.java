package app.listeners;

import java.util.ArrayList;

import vendor.data.json.reflect.GenericType;

/**
 * The subclass lets GenericType capture ArrayList<String> for the JSON parser. The loader argument
 * is unused.
 */
public class BookmarkUrlListType extends GenericType<ArrayList<String>> {
  public BookmarkUrlListType(BookmarkLoader loader) {
    super();
  }
}
