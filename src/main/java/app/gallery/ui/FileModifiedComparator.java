/*
 * Orders File objects newest first by lastModified, so both arguments must be Files. With times
 * 200 and 100, compare returns -1 and the 200 file sorts first; equal times return 0.
 */
package app.gallery.ui;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator<Object> {

    public FileModifiedComparator(ImageListFragment.LoadStatusImagesTask loadStatusImagesTask) {

    }


    @Override
    public int compare(Object object, Object object2) {
        if (((File) object).lastModified() > (((File) object2).lastModified())) {
            return -1;
        } else if (((File) object).lastModified() < (((File) object2).lastModified())) {
            return +1;
        } else {
            return 0;
        }
    }
}
