/*
 * Dialog button listener that only dismisses its dialog. The browser activity given to its
 * constructor is not kept or used.
 */
package app.listeners;

import android.content.DialogInterface;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(final APP_BRAUSRACTII browser) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
