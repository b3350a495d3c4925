/*
 * Closes the dialog it is attached to when clicked. The ImageGridAdapter argument is not kept.
 */
package app.ui;

import android.content.DialogInterface;

public class HistoryCancelListener implements DialogInterface.OnClickListener {
    public HistoryCancelListener(ImageGridAdapter owner) {}

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
