/*
 * Settings click handler that asks for confirmation before the bookmark store is wiped. A click
 * opens a Delete dialog. Its positive button hands the bookmark SharedPreferences to
 * ClearBookmarksClickListener, which clears them. The negative button has no listener and only
 * closes the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

/**
 * Listener that asks for confirmation before clearing the bookmarks of the browser
 */
public class ClearBookmarkPreferenceListener implements Preference.OnPreferenceClickListener {
    public final APP_SETINACTI.SettingsFragment fragment;

    public ClearBookmarkPreferenceListener(APP_SETINACTI.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The store is opened up front so the confirm listener receives it. Nothing is written
        // until the positive button is pressed.
        final SharedPreferences preferences = fragment.getActivity()
                .getSharedPreferences("PREFERENCES_BOOKMARK", Context.MODE_PRIVATE);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle("Delete")
                .setMessage("Do You Really Want To Clear All Bookmark?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new ClearBookmarksClickListener(this, preferences))
                .setNegativeButton(android.R.string.no, null);
        alertDialog.show();
        // Returning true marks the click as handled.
        return true;
    }
}
