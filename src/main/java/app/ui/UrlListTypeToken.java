package app.ui;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<String> in the class signature. BookmarkAdapter reads getType() when parsing
 * stored URLs.
 */
public class UrlListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {

    public UrlListTypeToken(BookmarkAdapter adapter) {
    }
}
