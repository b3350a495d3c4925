/*
 * Wired to the bookmark screen's clear-all button. Each click builds and shows a new confirmation
 * dialog.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BUMARKACTI;

/**
 * Asks before clearing every bookmark. Yes goes to ClearBookmarksListener; no only closes the dialog.
 */
public class ClearAllBookmarksClickListener implements View.OnClickListener {
    /**
     * Used as the dialog's context and passed on to ClearBookmarksListener for the yes button.
     */
    public final APP_BUMARKACTI activity;

    public ClearAllBookmarksClickListener(APP_BUMARKACTI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Do You Really Want To Clear All Bookmark?")
                .setPositiveButton(android.R.string.yes, new ClearBookmarksListener(activity))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
