/*
 * Handles a change to the auto download switch in the settings screen. It flips the switch's
 * current checked state, stores the new value under the key "autodownload" through the settings
 * fragment's saveBooleanPreference, and shows a short ON or OFF toast. It is built with the
 * fragment that owns the preference and with the SwitchPreference it is attached to.
 */
package app.listeners;

import android.preference.Preference;
import android.preference.SwitchPreference;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

/**
 * Listener for the Whatsapp status auto download preference.
 */
public class AutoDownloadPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final APP_SETINACTI.SettingsFragment fragment;
    public final SwitchPreference preference;

    public AutoDownloadPreferenceListener(APP_SETINACTI.SettingsFragment fragment, SwitchPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The new state comes from the preference's current checked state, not from newValue: a
        // checked switch becomes false and an unchecked one becomes true.
        if (this.preference.isChecked()) {
            APP_SETINACTI.SettingsFragment.saveBooleanPreference(fragment, "autodownload", false);
            this.preference.setChecked(false);
            Toast.makeText(fragment.getActivity(),
                    "Whatsapp Status Auto Download : OFF", Toast.LENGTH_SHORT).show();
        } else {
            APP_SETINACTI.SettingsFragment.saveBooleanPreference(fragment, "autodownload", true);
            this.preference.setChecked(true);
            Toast.makeText(fragment.getActivity(),
                    "Whatsapp Status Auto Download : ON", Toast.LENGTH_SHORT).show();
        }
        // Returning true accepts the change.
        return true;

    }
}
