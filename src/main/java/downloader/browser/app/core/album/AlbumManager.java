/*
 * Holds the tabs in one static LinkedList shared across the process. Every method synchronizes on
 * the class, so calls made through these methods do not interleave. clear destroys each WebAlbum
 * before emptying the list.
 */
package downloader.browser.app.core.album;

import java.util.LinkedList;
import java.util.List;

/**
 * The open tabs, in the order of their tiles in the tab switcher.
 */
public class AlbumManager {
    public static List<AlbumWidget> albums = new LinkedList<>();

    public static synchronized void add(AlbumWidget album) {
        albums.add(album);
    }

    public static synchronized void insert(AlbumWidget album, int index) {
        // Valid indices run from 0 to size(); anything else makes LinkedList throw
        // IndexOutOfBoundsException.
        albums.add(index, album);
    }

    public static synchronized void remove(AlbumWidget album) {
        // Removes the first equal element; an album not in the list leaves it unchanged.
        albums.remove(album);
    }

    public static synchronized void replaceAt(AlbumWidget album, int index) {
        // An out-of-range index, such as -1 or size(), appends the album instead of throwing.
        if (index >= 0 && index < albums.size()) {
            albums.set(index, album);
        } else {
            albums.add(album);
        }
    }

    public static synchronized int size() {
        return albums.size();
    }

    public static synchronized void clear() {
        for (AlbumWidget album : albums) {
            // Only WebAlbum entries are destroyed; other AlbumWidget kinds are just dropped from
            // the list.
            if (album instanceof WebAlbum) {
                ((WebAlbum) album).destroy();
            }
        }
        albums.clear();
    }
}
