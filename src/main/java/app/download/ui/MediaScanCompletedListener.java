/*
 * Media-scan callback that takes the application in its constructor but keeps no reference to it
 * and does nothing when a scan completes.
 */
package app.download.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCompletedListener(MYAPPLICATINCLASS application) {
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
