/*
 * Runs when the user confirms a delete in the dialog that DeleteClickListener builds. It reads the
 * item and adapter from that listener and deletes the download through the shared Fetch instance.
 * How the row leaves the list depends on the download's status.
 */
package app.download.ui2;

import android.content.DialogInterface;

import com.evmevex.fbvideodownload.freevideodownloader.MYAPPLICATINCLASS;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener clickListener;

    public ConfirmDeleteListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        DownloadListAdapter.DownloadItem item = clickListener.item;
        // A failed download is deleted by item.id, and its row is removed here, without telling
        // actionListener.
        if (((DownloadInfo) item.download).status == Status.FAILED) {
            try {
                MYAPPLICATINCLASS.fetch.delete(item.id);
                // "which" is the dialog button, so look up the item's list position
                int position = clickListener.adapter.items.indexOf(item);
                // If the item is no longer in the list, indexOf gives -1, remove throws, and the
                // catch only prints the trace.
                clickListener.adapter.items.remove(position);
                clickListener.adapter.notifyItemRemoved(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every other status deletes by the download's own id and leaves removing the row to
            // actionListener.onDelete.
            MYAPPLICATINCLASS.fetch.delete(((DownloadInfo) item.download).id);
            clickListener.adapter.actionListener.onDelete(((DownloadInfo) clickListener.item.download).id);
        }
    }
}
