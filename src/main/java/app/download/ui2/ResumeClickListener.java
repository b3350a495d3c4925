/*
 * Play button handler for paused rows. It sends the row's download id to the adapter's
 * actionListener.onResume.
 */
package app.download.ui2;

import android.view.View;

import com.tonyodev.fetch2.database.DownloadInfo;

public class ResumeClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final DownloadListAdapter.DownloadViewHolder holder;
    public final DownloadListAdapter.DownloadItem item;

    public ResumeClickListener(DownloadListAdapter adapter, DownloadListAdapter.DownloadViewHolder holder, DownloadListAdapter.DownloadItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View view) {
        // Disabling first blocks repeat taps until the next bind re-enables the button.
        holder.actionButton.setEnabled(false);
        adapter.actionListener.onResume(((DownloadInfo) item.download).id);
    }
}
