/*
 * On click, asks the stored DownloadViewHolder to show its popup menu for the position captured
 * when this listener was created.
 */
package app.ui;

import android.view.View;

public class StatusMoreClickListener implements View.OnClickListener {

    public final DownloadAdapter.DownloadViewHolder listener;
    public final int position;

    public StatusMoreClickListener(DownloadAdapter downloadAdapter, DownloadAdapter.DownloadViewHolder genericViewHolder, int i) {
        this.listener = genericViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.listener.showPopupMenu(view, this.position);
    }
}
