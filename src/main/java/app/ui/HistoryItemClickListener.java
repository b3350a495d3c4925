/*
 * Forwards a tap to the owner's showPopupMenu, along with the position captured when the listener
 * was made.
 */
package app.ui;

import android.view.View;

public class HistoryItemClickListener implements View.OnClickListener {
    public final ImageGridAdapter owner;
    public final int position;

    public HistoryItemClickListener(ImageGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        this.owner.showPopupMenu(v, this.position);
    }
}
