/*
 * The interface constant begin$ is set by calling begin$() once when the interface is initialized,
 * and that call returns true.
 */
package app.permission;

public interface YoutubeHostConfig {
    boolean begin$ = begin$();

    static boolean begin$() {
        (new String[1])[0] = "youtube.com";
        return true;
    }
}
