/*
 * Dismisses the delete confirmation dialog when No is pressed, leaving the file and the list
 * untouched.
 */
package app.ui;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(DownloadAdapter adapter) {}

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
