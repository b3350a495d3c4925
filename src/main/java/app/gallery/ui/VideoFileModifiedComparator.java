/*
 * Sorts File objects so the later lastModified comes first: times 300 and 50 give -1, putting the
 * 300 file ahead. Equal times give 0, so Arrays.sort keeps their order.
 */
package app.gallery.ui;

import java.io.File;
import java.util.Comparator;

public class VideoFileModifiedComparator implements Comparator<Object> {


    public VideoFileModifiedComparator(DownloadedVideoFragment.ScanVideosTask scanVideosTask) {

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
