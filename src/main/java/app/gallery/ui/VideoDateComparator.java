/*
 * Orders MediaInfo items by their format strings, largest string first, compared character by
 * character; the fragment passed to the constructor is not kept.
 */
package app.gallery.ui;

import java.util.Comparator;

import app.permission.MediaInfo;

public class VideoDateComparator implements Comparator {
    public VideoDateComparator(DownloadedVideoFragment downloadedVideoFragment) {

    }

    @Override
    public int compare(Object obj1, Object obj2) {
        String firstDate = ((MediaInfo) obj1).format;


        String secondDate = ((MediaInfo) obj2).format;

        // The operands are swapped to give descending order, so "b" sorts before "a".
        return secondDate.compareTo(firstDate);
    }

}
