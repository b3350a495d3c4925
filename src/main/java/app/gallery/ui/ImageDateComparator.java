/*
 * Reverses the String order of each MediaInfo's format field, so "9" sorts before "10" because
 * text, not numbers, is compared.
 */
package app.gallery.ui;

import java.util.Comparator;

import app.permission.MediaInfo;

public class ImageDateComparator implements Comparator {
    public ImageDateComparator(ImageListFragment imageListFragment) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        String firstDate = ((MediaInfo) obj1).format;
        String secondDate = ((MediaInfo) obj2).format;
        return secondDate.compareTo(firstDate);
    }
}
