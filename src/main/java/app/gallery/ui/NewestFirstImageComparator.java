/*
 * Orders File objects by last-modified time, newest first, to sort the status image listing; equal
 * times give 0, and a non-File argument throws ClassCastException.
 */
package app.gallery.ui;

import java.io.File;
import java.util.Comparator;

public class NewestFirstImageComparator implements Comparator<Object> {
    public NewestFirstImageComparator(StatusImageFragment.LoadStatusImagesTask loadStatusImagesTask) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        if (((File) obj1).lastModified() > ((File) obj2).lastModified()) {
            return -1;
        }
        return ((File) obj1).lastModified() < ((File) obj2).lastModified() ? 1 : 0;
    }
}
