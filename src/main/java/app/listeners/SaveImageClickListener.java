/*
 * Saves the status image shown by the activity into a fixed folder on external storage. A click
 * first checks a "@#@#"-separated list of names kept in the "checkstatusimage" preferences. A name
 * already on the list only gets a toast. Otherwise the image file is copied under its own name and
 * the media scanner is asked to index the copy.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOIMEGWHACTI;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import app.storage.FileUtils;
import app.util.CommonUtils;

/**
 * Listener for the save image click
 */
public class SaveImageClickListener implements View.OnClickListener {
    public final APP_SHOIMEGWHACTI activity;

    public SaveImageClickListener(APP_SHOIMEGWHACTI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.newBuilder("---").append(activity.imageFile).toString();
        // The target folder is the external storage root plus "/Video Downloader and Browser/".
        // The trailing slash lets a file name be appended directly.
        String fileDestination = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Video Downloader and Browser/";
        SharedPreferences sharedPref = activity.getSharedPreferences("checkstatusimage", Context.MODE_PRIVATE);
        // The stored string holds "@#@#"-separated names, and only a whole recorded name counts
        // as already downloaded.
        String img = sharedPref.getString("statusimage", "");
        if (img != null) {
            CommonUtils.newBuilder("---000---").append(activity.imageFile.getName()).toString();
            // For example, a stored "a.jpg@#@#b.jpg" splits into [a.jpg, b.jpg], so b.jpg is
            // reported as downloaded while c.jpg is copied. An empty stored string splits into one
            // empty entry, which matches no real name.
            if (Arrays.asList(img.split("@#@#")).contains(activity.imageFile.getName())) {
                Toast.makeText(activity.getApplicationContext(), "Image Alredy Downloaded !!!", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // This is the same folder as fileDestination, so the copy lands at the path
                    // the scan intent names below.
                    String destinationFile =
                            String.valueOf(new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                                    "/Video Downloader and Browser/" + activity.imageFile.getName()));
                    FileUtils.copyFile(false, activity.imageFile, destinationFile, activity.getApplicationContext());
                    // Told and scanned only once the copy has succeeded.
                    Toast.makeText(activity, "Image Saved to Gallery !!!", Toast.LENGTH_SHORT).show();

                    // Let the media scanner pick up the saved file so it shows in the gallery
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // This builds the same path as destinationFile, for example root/Video
                    // Downloader and Browser/x.jpg for an image named x.jpg.
                    Uri contentUri = Uri.fromFile(new File(CommonUtils.newBuilder(fileDestination).append(activity.imageFile.getName()).toString()));
                    mediaScanIntent.setData(contentUri);
                    activity.sendBroadcast(mediaScanIntent);
                } catch (IOException e) {
                    // A failed copy is only printed as a stack trace.
                    e.printStackTrace();
                }
            }
        }
    }
}
