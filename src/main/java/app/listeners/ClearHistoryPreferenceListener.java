/*
 * Settings click handler for the Clear History item. It opens the history SharedPreferences, then
 * shows a Delete confirmation dialog. The positive button passes this listener and those
 * preferences to ClearHistoryListener, and the negative button only closes the dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

/**
 * Listener for the Clear History item
 */
public class ClearHistoryPreferenceListener implements Preference.OnPreferenceClickListener {
    public final APP_SETINACTI.SettingsFragment fragment;

    public ClearHistoryPreferenceListener(APP_SETINACTI.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The "PREFERENCES_HISTORY" store is fetched before the dialog so the confirm listener
        // gets it. Declining leaves it untouched.
        final SharedPreferences preferences = fragment.getActivity()
                .getSharedPreferences("PREFERENCES_HISTORY", Context.MODE_PRIVATE);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity())
                .setTitle("Delete")
                .setMessage("Do You Really Want To Clear All History?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new ClearHistoryListener(this, preferences))
                .setNegativeButton(android.R.string.no, null);
        alertDialog.show();
        // Returning true tells the preference framework the click was handled.
        return true;
    }
}
