/*
 * Wired to the history screen's clear-all button. Each click builds and shows a new confirmation
 * dialog.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_HISTOACTI;

/**
 * Asks before clearing the whole history. Yes goes to ClearHistoryClickListener; no only closes the
 * dialog.
 */
public class ClearAllHistoryClickListener implements View.OnClickListener {
    /**
     * Used as the dialog's context and passed on to ClearHistoryClickListener for the yes button.
     */
    public final APP_HISTOACTI activity;

    public ClearAllHistoryClickListener(APP_HISTOACTI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle("Delete")
                .setMessage("Do You Really Want To Clear All History?")
                .setPositiveButton(android.R.string.yes, new ClearHistoryClickListener(activity))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
