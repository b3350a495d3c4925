/*
 * Quit item listener: it finishes the browser activity and then kills the app's own process,
 * whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Process;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Dialog item for the quit item
 */

public class QuitAppClickListener implements DialogInterface.OnClickListener {
    public final APP_BRAUSRACTII activity;

    public QuitAppClickListener(APP_BRAUSRACTII activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        // This runs after finish() so the activity close is requested before the process stops.
        Process.killProcess(Process.myPid());
    }
}
