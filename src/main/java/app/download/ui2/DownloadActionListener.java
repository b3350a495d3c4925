/*
 * Row action callbacks; callers pass the id from DownloadInfo.
 */
package app.download.ui2;

public interface DownloadActionListener {
    void onPause(int i);

    void onResume(int i);

    void onDelete(int i);

    void onRetry(int i);
}
