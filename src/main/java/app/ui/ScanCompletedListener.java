/*
 * Receives a MediaScannerConnection completion callback and builds text from the scanned path and
 * the uri reported for it. The ImageGridAdapter argument is not kept.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(ImageGridAdapter owner) {}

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
