/*
 * Opens the search-engine chooser when its preference is clicked. It inflates a dialog with three
 * radio buttons and pre-checks the one whose label matches the value saved under savetext. Only
 * then does it attach SearchEngineCheckListener, and it stores the dialog on the settings fragment
 * so that listener can dismiss it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SETINACTI;

public class SearchEnginePreferenceListener implements Preference.OnPreferenceClickListener {
    /**
     * The settings fragment, which supplies the activity and holds searchEngineDialog for the
     * check listener to dismiss.
     */
    public final APP_SETINACTI.SettingsFragment fragment;
    /**
     * The preference whose summary shows the chosen engine; both this class and the check listener
     * update it.
     */
    public final Preference summaryPreference;


    public SearchEnginePreferenceListener(
            final APP_SETINACTI.SettingsFragment fragment,
            final Preference summaryPreference) {
        this.fragment = fragment;
        this.summaryPreference = summaryPreference;
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflate = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflate.inflate(R.layout.app_dialoseactengi, null);
        builder1.setView(layout);
        final RadioGroup group = (RadioGroup) layout.findViewById(R.id.rgOpinion);
        final RadioButton radioButton = (RadioButton) group.findViewById(R.id.radio_google);
        final RadioButton radioButton2 = (RadioButton) group.findViewById(R.id.radio_yahoo);
        final RadioButton radioButton3 = (RadioButton) group.findViewById(R.id.radio_bing);
        builder1.setCancelable(true);
        SharedPreferences Engene;
        Engene = fragment.getActivity().getSharedPreferences("savesearchengine", Context.MODE_PRIVATE);
        // Reads the same preferences file and key that SearchEngineCheckListener writes.
        String savetxtSearchEngene = Engene.getString("savetext", null);
        // Only the exact labels "Google", "Yahoo! India" and "Bing" pre-check a button and set the
        // summary. A null or any other value leaves every button unchecked and the summary
        // unchanged.
        if (savetxtSearchEngene != null) {
            if (savetxtSearchEngene.equals("Google")) {
                radioButton.setChecked(true);
                summaryPreference.setSummary(savetxtSearchEngene);
            } else if (savetxtSearchEngene.equals("Yahoo! India")) {
                radioButton2.setChecked(true);
                summaryPreference.setSummary(savetxtSearchEngene);
            } else if (savetxtSearchEngene.equals("Bing")) {

                radioButton3.setChecked(true);
                summaryPreference.setSummary(savetxtSearchEngene);
            }
        }
        // Attached after the pre-check, so restoring the saved choice fires no change callback and
        // does not immediately dismiss the dialog or rewrite the preference.
        group.setOnCheckedChangeListener(new SearchEngineCheckListener(this,
                group,layout));
        // Kept on the fragment so SearchEngineCheckListener can dismiss it after a choice.
        fragment.searchEngineDialog = builder1.create();
        fragment.searchEngineDialog.show();

        // Returning true marks the click as handled.
        return true;

    }
}
