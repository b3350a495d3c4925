/*
 * Reacts to a choice in the search-engine dialog. It finds the checked button's position within
 * the radio group and, for the first three positions, closes the dialog, saves the button's label
 * under savetext in savesearchengine preferences, and shows that label as the preference summary.
 * The settingsChanged flag is raised on every change.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.util.intent.IntentHelper;

public class SearchEngineCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchEnginePreferenceListener parent;
    public final RadioGroup group;
    public final View view;

    public SearchEngineCheckListener(
            final SearchEnginePreferenceListener parent,
            final RadioGroup group,
            final View view) {
        this.parent = parent;
        this.group = group;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The position comes from the child index within the group, not from the view id. Example:
        // checking the third child gives idx 2.
        View radioButton = this.group.findViewById(checkedId);
        int idx = this.group.indexOfChild(radioButton);
        // The label is read from the button that the group reports as checked, looked up in the
        // inflated dialog layout.
        RadioButton r = (RadioButton) view.findViewById(this.group.getCheckedRadioButtonId());
        String text = r.getText().toString();
        SharedPreferences saveengine;
        saveengine = parent.fragment.getActivity().getSharedPreferences("savesearchengine", Context.MODE_PRIVATE);
        SharedPreferences.Editor savepref = saveengine.edit();
        // Set before the switch, so any change raises the flag, including one that saves nothing.
        IntentHelper.settingsChanged = true;

        // Positions 0, 1 and 2 run identical steps. Any other index, including -1 when the view is
        // not a direct child, leaves the dialog open and writes nothing.
        switch (idx) {
            case 0:
                parent.fragment.searchEngineDialog.dismiss();
                savepref.putString("savetext", text);
                savepref.apply();
                parent.summaryPreference.setSummary(text);
                break;
            case 1:
                parent.fragment.searchEngineDialog.dismiss();
                savepref.putString("savetext", text);
                savepref.apply();
                parent.summaryPreference.setSummary(text);
                break;
            case 2:
                parent.fragment.searchEngineDialog.dismiss();
                savepref.putString("savetext", text);
                savepref.apply();
                parent.summaryPreference.setSummary(text);
                break;
            default:
                break;
        }
    }
}
