/*
 * Dismisses the DownloadAdapter's dialog on click, so that dialog must exist before the click
 * arrives.
 */
package app.ui;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final DownloadAdapter adapter;

    public DismissDialogListener(DownloadAdapter downloadAdapter) {
        this.adapter = downloadAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.dialog.dismiss();
    }
}
