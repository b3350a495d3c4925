/*
 * Settings click handler that opens the welcome screen activity, launched from the settings
 * fragment.
 */
package app.listeners;

import android.content.Intent;
import android.preference.Preference;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WELCAMACIT;

/**
 * Preference listener for opening the welcome screen.
 */
public class OpenWelcomeClickListener implements Preference.OnPreferenceClickListener {
    public final APP_SETINACTI.SettingsFragment fragment;

    public OpenWelcomeClickListener(APP_SETINACTI.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The fragment must be attached, because its activity supplies the intent's context and
        // startActivity goes through the fragment.
        Intent intent = new Intent(fragment.getActivity(), APP_WELCAMACIT.class);
        fragment.startActivity(intent);
        return true;
    }
}
