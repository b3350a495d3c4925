/*
 * Rate app listener that views the store details page for the running package when a dialog button
 * is pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.util.CommonUtils;

/**
 * Rate app click listener
 */
public class RateAppOnClickListener implements DialogInterface.OnClickListener {
    public final APP_BRAUSRACTII activity;

    public RateAppOnClickListener(APP_BRAUSRACTII activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(CommonUtils.newBuilder("market://details?id=").append(activity.getPackageName()).toString()));
        activity.startActivity(intent);
    }
}
