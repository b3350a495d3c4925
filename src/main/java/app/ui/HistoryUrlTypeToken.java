package app.ui;

import java.util.ArrayList;

/**
 * Type token for the list of history URLs.
 */
public class HistoryUrlTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    /**
     * saveHistory reads its getType() when parsing "historyUrl". The argument is not kept.
     */
    public HistoryUrlTypeToken(HistoryAdapter historyAdapter) {}
}
