/*
 * Positive button handler of the clear bookmarks dialog. It empties the bookmark preferences it
 * was given, sets IntentHelper.dataCleared and shows a toast through the fragment held by the
 * listener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.util.intent.IntentHelper;

/**
 * Click listener for the positive button in clear bookmarks dialog.
 */
public class ClearBookmarksClickListener implements DialogInterface.OnClickListener {
    public final ClearBookmarkPreferenceListener listener;
    public final  SharedPreferences preferences;

    public ClearBookmarksClickListener(ClearBookmarkPreferenceListener listener, SharedPreferences preferences) {
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
         // clear().apply() removes every key in memory at once and writes the emptied file to disk
         // in the background.
         preferences.edit().clear().apply();
         // This is a static flag, so the value is shared across the whole process.
         IntentHelper.dataCleared = true;
        Toast.makeText(listener.fragment.getActivity(), "Browser Bookmark Clear !!!", Toast.LENGTH_LONG).show();
    }
}
