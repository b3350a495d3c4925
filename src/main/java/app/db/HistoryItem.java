/*
 * Mutable record of a title, URL and time, initially null, null and 0.
 */
package app.db;

public class HistoryItem
{
    public String title = null;
    public String url = null;
    public long time = 0;
}
