package app.ui;

import java.util.ArrayList;

/**
 * Type token for the list of history titles.
 */
public class HistoryTitleTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    /**
     * saveHistory reads its getType() when parsing "historyTitle". The argument is not kept.
     */
    public HistoryTitleTypeToken(HistoryAdapter historyAdapter) {}
}
