/*
 * Reacts to the auto download switch on the status screen. The new checked state is copied onto
 * the stored toggle, saved under the key "autodownload" through the activity's
 * saveBooleanPreference, and announced with an ON or OFF toast.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_WHATSACTI;

/**
 * The listener for the auto download switch when pressed.
 */
public class AutoDownloadSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final APP_WHATSACTI activity;
    public final Switch toggle;

    public AutoDownloadSwitchListener(APP_WHATSACTI activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is the state the button has just moved to, so it drives both the toggle and
        // the saved value.
        if (isChecked) {
            toggle.setChecked(true);
            Toast.makeText(activity, "Whatsapp Status Auto Download : ON", Toast.LENGTH_SHORT).show();
            APP_WHATSACTI.saveBooleanPreference(activity, "autodownload", true);
        } else if (!isChecked) {
            toggle.setChecked(false);
            APP_WHATSACTI.saveBooleanPreference(activity, "autodownload", false);
            Toast.makeText(activity, "Whatsapp Status Auto Download : OFF", Toast.LENGTH_SHORT).show();

        }
    }

}
