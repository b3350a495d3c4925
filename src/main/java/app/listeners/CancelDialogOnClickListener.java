/*
 * Dialog button listener that cancels its own dialog. It ignores the activity given to the
 * constructor.
 */
package app.listeners;

import android.content.DialogInterface;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

/**
 * Simple click listener that cancels the dialog
 */
public class CancelDialogOnClickListener implements DialogInterface.OnClickListener {
    public CancelDialogOnClickListener(APP_BRAUSRACTII activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // cancel() closes the dialog and notifies any cancel listener registered on it; the button
        // index i is not used.
        dialogInterface.cancel();
    }
}
