/*
 * Opens a confirmation dialog when a row's delete button is tapped. It stores the adapter, context
 * and item for ConfirmDeleteListener to use.
 */
package app.download.ui2;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class DeleteClickListener implements View.OnClickListener {
    public final DownloadListAdapter.DownloadItem item;
    public final Context context;
    public final DownloadListAdapter adapter;

    public DeleteClickListener(DownloadListAdapter adapter, Context context, DownloadListAdapter.DownloadItem item) {
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    public void onClick(View view) {
        // Each click builds a new dialog. The positive button passes this listener on, and the
        // negative button's null listener just closes the dialog.
        new AlertDialog.Builder(context).setMessage(context.getString(R.string.delete_title))
                .setPositiveButton(R.string.delete, new ConfirmDeleteListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
