package app.ui;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<String> in the class signature. BookmarkAdapter reads getType() when parsing
 * stored titles.
 */
public class TitleListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {

    public TitleListTypeToken(BookmarkAdapter adapter) {
    }
}
