/*
 * Sends a swipe-to-refresh on the status image grid to StatusImageFragment.reload for the fragment
 * it was built with.
 */
package app.gallery.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public class StatusImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusImageFragment fragment;

    public StatusImageRefreshListener(StatusImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        StatusImageFragment.reload(fragment);
    }
}
