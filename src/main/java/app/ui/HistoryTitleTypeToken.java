package app.ui;

import java.util.ArrayList;

/**
 * Type token for the list of history titles.
 */
public class HistoryTitleTypeToken extends d.d.c.c.a_2<ArrayList<String>> {
    /**
     * saveHistory reads its b field when parsing "historyTitle". The argument is not kept.
     */
    public HistoryTitleTypeToken(HistoryAdapter historyAdapter) {}
}
