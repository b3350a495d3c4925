/*
 * Forwards a dialog's dismiss event to a SelectionCallback by calling onDismissed, whichever
 * dialog it was.
 */
package app.download.ui2;

import android.content.DialogInterface;

public final class CallbackDismissListener implements DialogInterface.OnDismissListener {
    public final SelectionCallback callback;

    public CallbackDismissListener(SelectionCallback callback) {
        this.callback = callback;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        callback.onDismissed();
    }
}
