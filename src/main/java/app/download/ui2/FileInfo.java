package app.download.ui2;

/**
 * Holds a file's path and name as plain strings.
 */
public class FileInfo {
    public String path;
    public String name;
}
