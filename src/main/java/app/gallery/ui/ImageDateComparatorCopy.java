package app.gallery.ui;

import java.util.Comparator;

import app.permission.MediaInfo;

/**
 * Same ordering as ImageDateComparator: descending string order of format. A null format throws.
 */
public class ImageDateComparatorCopy implements Comparator {
    public ImageDateComparatorCopy(DownloadedVideoFragment downloadedVideoFragment) {

    }

    @Override
    public int compare(Object obj1, Object obj2) {
        String firstCartoonTitle = ((MediaInfo) obj1).format;


        String secondCartoonTitle = ((MediaInfo) obj2).format;

        return secondCartoonTitle.compareTo(firstCartoonTitle);
    }

}
