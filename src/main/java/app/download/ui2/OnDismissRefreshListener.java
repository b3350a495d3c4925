/*
 * Calls SelectionCallback.onDismissed whenever the dialog it is attached to is dismissed,
 * whichever dialog it is.
 */
package app.download.ui2;

import android.content.DialogInterface;

public final class OnDismissRefreshListener implements DialogInterface.OnDismissListener {
   public final SelectionCallback callback;

    public OnDismissRefreshListener(SelectionCallback callback) {
        this.callback = callback;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        callback.onDismissed();
    }
}
