/*
 * Positive button of the clear-history confirmation. It wipes every key in the given preferences,
 * raises a shared flag, shows a toast, and then shows an ad about half the time.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.Random;

import app.util.CommonUtils;
import app.util.intent.IntentHelper;
import app.media.MediaSaver;

public class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final ClearHistoryPreferenceListener listener;
    public final SharedPreferences preferences;

    public ClearHistoryListener(
            final ClearHistoryPreferenceListener listener,
            final SharedPreferences preferences) {
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        preferences.edit().clear().apply();
        // Static flag that code elsewhere can read to learn that stored data was wiped.
        IntentHelper.dataCleared = true;
        Toast.makeText(listener.fragment.getActivity(), "Browser History Clear !!!", Toast.LENGTH_LONG).show();
        Random r = new Random();
        // nextInt(2) gives 0 or 1, so MediaSaver.showAd() runs on about half of the confirmations.
        int number1 = r.nextInt(2);
        CommonUtils.checkConcatInt( "randone nimber ads -  ", number1);

        if (number1 == 1) {
            listener.fragment.getActivity();
            MediaSaver.showAd();
        }
    }
}
