/*
 * Handles a pick from the quality list: it closes MediaSaver.qualityDialog, then passes the chosen
 * label on to the SelectionCallback.
 */
package app.download.ui2;

import app.media.MediaSaver;

public final class ItemSelectDelegate implements VideoListAdapter.ItemSelectListener {
    public final SelectionCallback callback;

    public ItemSelectDelegate(SelectionCallback callback) {
        this.callback = callback;
    }

    public void onItemSelected(String label) {
        MediaSaver.qualityDialog.dismiss();
        callback.onItemSelected(label);
    }
}
