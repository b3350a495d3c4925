/*
 * Gives the same ordering as DownloadCreatedComparator: DownloadInfo by creation time, earliest
 * first. The activity argument is not kept.
 */
package app.download.ui2;

import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;
import com.tonyodev.fetch2.database.DownloadInfo;

import java.util.Comparator;

public class DownloadCreatedOrderComparator implements Comparator<Object> {
  public DownloadCreatedOrderComparator(APP_DOWNLODPROFREACT activity) {

  }

  @Override
  public int compare(Object o1, Object o2) {
    // Arguments that are not DownloadInfo fail these casts with ClassCastException.
    long c1 = ((DownloadInfo) o1).getCreated();
    long c2 = ((DownloadInfo) o2).getCreated();
    return c1 > c2 ? 1 : (c1 == c2 ? 0 : -1);
  }
}
