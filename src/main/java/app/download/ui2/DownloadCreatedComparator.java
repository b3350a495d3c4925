/*
 * Orders DownloadInfo objects by creation time, earliest first; the activity passed to the
 * constructor is not kept.
 */
package app.download.ui2;

import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;
import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.Comparator;

public class DownloadCreatedComparator implements Comparator<Object> {
  public DownloadCreatedComparator(APP_DOWNLODPROFREACT activity) {

  }

  @Override
  public int compare(Object o1, Object o2) {
    long c1 = ((DownloadInfo) o1).getCreated();
    long c2 = ((DownloadInfo) o2).getCreated();
    // Compares rather than subtracting, so no long-to-int overflow can occur; created 5 against 9
    // gives -1.
    return c1 > c2 ? 1 : (c1 == c2 ? 0 : -1);
  }
}
