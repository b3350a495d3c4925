/*
 * On confirmation, passes the stored owner, url and position to ImageGridAdapter.deleteImage, then
 * closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

public class HistoryDeleteListener implements DialogInterface.OnClickListener {
    public final ImageGridAdapter owner;
    public final String url;
    public final int position;

    public HistoryDeleteListener(ImageGridAdapter owner, String url, int position) {
        this.owner = owner;
        this.url = url;
        this.position = position;
    }

    /**
     * The delete call runs first, then the dialog is dismissed.
     */
    public void onClick(DialogInterface dialog, int which) {
        ImageGridAdapter.deleteImage(this.owner, this.url, this.position);
        dialog.dismiss();
    }
}
