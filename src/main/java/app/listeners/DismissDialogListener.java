/*
 * Dialog button listener that only dismisses its dialog. The long-click listener passed to its
 * constructor is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(final BrowserItemLongClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
