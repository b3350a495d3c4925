/*
 * Sends a swipe-to-refresh on the status video grid to StatusVideoFragment.reload for the fragment
 * it was built with.
 */
package app.gallery.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class StatusVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusVideoFragment owner;

    public StatusVideoRefreshListener(StatusVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        StatusVideoFragment.reload(owner);
    }
}
