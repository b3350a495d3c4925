/*
 * Plain mutable holder for the text details of one media file, with no logic.
 */
package app.permission;

public class MediaInfo {
    public String name;
    public String path;
    public String url;
    public String mimeType;
    public String quality;
    public String format;
}
