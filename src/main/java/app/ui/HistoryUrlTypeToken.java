package app.ui;

import java.util.ArrayList;

/**
 * Type token for the list of history URLs.
 */
public class HistoryUrlTypeToken extends d.d.c.c.a_2<ArrayList<String>> {
    /**
     * saveHistory reads its b field when parsing "historyUrl". The argument is not kept.
     */
    public HistoryUrlTypeToken(HistoryAdapter historyAdapter) {}
}
