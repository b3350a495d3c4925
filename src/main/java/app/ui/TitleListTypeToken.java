package app.ui;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<String> in the class signature. BookmarkAdapter reads b when parsing
 * stored titles.
 */
public class TitleListTypeToken extends d.d.c.c.a_2<ArrayList<String>> {

    public TitleListTypeToken(BookmarkAdapter adapter) {
    }
}
