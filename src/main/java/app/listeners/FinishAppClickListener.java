/*
 * Dialog button listener that closes the browser activity and then ends the whole app process.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Process;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Click listener that finishes the activity and kills the app process
 */
public class FinishAppClickListener implements DialogInterface.OnClickListener {
    public final APP_BRAUSRACTII activity;

    public FinishAppClickListener(APP_BRAUSRACTII activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
        // Killing its own pid stops the process at once, so finish() is requested first. Any other
        // activities in the process end with it.
        Process.killProcess(Process.myPid());
    }
}
