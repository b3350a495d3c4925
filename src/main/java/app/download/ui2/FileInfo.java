package app.download.ui2;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one video file of a page: its URL and its quality label, read from the page's JSON.
 */
public class FileInfo {
    @SerializedName("url")
    public String path;
    @SerializedName("quality")
    public String name;
}
