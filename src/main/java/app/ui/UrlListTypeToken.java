package app.ui;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<String> in the class signature. BookmarkAdapter reads b when parsing
 * stored URLs.
 */
public class UrlListTypeToken extends d.d.c.c.a_2<ArrayList<String>> {

    public UrlListTypeToken(BookmarkAdapter adapter) {
    }
}
