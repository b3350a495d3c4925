/*
 * Receives the media scanner's completion callback for the file DeleteOkListener deleted. It
 * builds text from the scanned path and the uri reported for it, and the adapter argument is not
 * kept.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class DownloadScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DownloadScanListener(DownloadAdapter adapter) {}

    public void onScanCompleted(String path, Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append("Scanned ");
        sb.append(path);
        sb.append(":");
        sb.toString();
        sb = new StringBuilder();
        sb.append("-> uri=");
        sb.append(uri);
        sb.toString();
    }
}
