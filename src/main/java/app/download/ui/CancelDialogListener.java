/*
 * Dialog button handler that cancels the clicked dialog and ignores the button id.
 */
package app.download.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
