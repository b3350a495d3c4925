package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import java.util.ArrayList;

/**
 * Class that holds the type for the list of bookmarks in the Activity APP_BRAUSRACTII.
 */
public class BookmarkListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    /**
     * The browser argument is neither stored nor used; the constructor does nothing.
     */
    public BookmarkListTypeToken(APP_BRAUSRACTII browser) {
        //NOOP
    }
}
