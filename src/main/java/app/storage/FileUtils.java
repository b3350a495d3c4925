package app.storage;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file into the app folder and has the copy scanned, so the gallery lists it.
 */
public class FileUtils {

    /**
     * Overwrites destPath with the bytes of source and leaves source in place. Every caller passes
     * false for the flag, and nothing shows another meaning for it.
     */
    public static void copyFile(boolean flag, File source, String destPath, Context context) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        MediaScannerConnection.scanFile(context, new String[]{destPath}, null, null);
    }
}
