/*
 * Handles the Save tap of the add-site dialog. It checks the name, then inserts the name, the
 * address and a matching icon id into the browser activity's three parallel lists. It writes each
 * list to the activity's private preferences as one joined string, rebuilds the home grid adapter
 * and closes the dialog. All of this state lives on the browser activity reached through the
 * dialog field, which this listener changes directly.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.ui.GridAdapter;
import app.util.CommonUtils;

/**
 * Adds a new site to the browser grid and saves the names, URLs and icons.
 */

public class AddSiteClickListener implements View.OnClickListener {
  /**
   * Gives access to the browser activity whose lists, grid and dialog this listener changes.
   */
  public final BrowserItemClickListener dialog;
  public final EditText nameField;
  public final EditText urlField;

  public AddSiteClickListener(BrowserItemClickListener dialog, EditText nameField, EditText urlField) {
    this.dialog = dialog;
    this.nameField = nameField;
    this.urlField = urlField;
  }

  @Override
  public void onClick(View v) {
    String N = nameField.getText().toString().trim();
    String U = urlField.getText().toString().trim();
    // Only the name is required; an empty address passes this check and is stored as it is.
    if (N.isEmpty()) {
      nameField.setError("Enter Name");
    } else {
      // Each list gets its new entry at index size() - 1, so the current last entry stays last and
      // index i of titles, addresses and icons still describes one site; every list must hold at
      // least one item, since add(-1, ...) throws IndexOutOfBoundsException.
      dialog.browser.savedTitles.add(dialog.browser.savedTitles.size() - 1, N); // insert before the last item
      dialog.browser.savedUrls.add(dialog.browser.savedUrls.size() - 1, U); // insert before the last item

      if (U.equalsIgnoreCase("https://m.facebook.com") || U.equalsIgnoreCase("https://www.facebook.com") || U.equalsIgnoreCase("https://facebook.com")) {
        dialog.browser.savedIcons.add(dialog.browser.savedIcons.size() - 1, R.drawable.facebook);
      } else if (U.equalsIgnoreCase("https://www.instagram.com") || U.equalsIgnoreCase("https://instagram.com")) {
        dialog.browser.savedIcons.add(dialog.browser.savedIcons.size() - 1, R.drawable.instagram);
      } else if (U.equalsIgnoreCase("https://www.twitter.com") || U.equalsIgnoreCase("https://twitter.com")) {
        dialog.browser.savedIcons.add(dialog.browser.savedIcons.size() - 1, R.drawable.twitter);
      } else {
        if (U.equalsIgnoreCase("https://www.dailymotion.com") || U.equalsIgnoreCase("https://dailymotion.com")) {
          dialog.browser.savedIcons.add(dialog.browser.savedIcons.size() - 1, R.drawable.daily_motion);
        } else {
          if (U.equalsIgnoreCase("https://www.vimeo.com") || U.equalsIgnoreCase("https://vimeo.com")) {
            dialog.browser.savedIcons.add(dialog.browser.savedIcons.size() - 1, R.drawable.vimeo);
          } else {
            dialog.browser.savedIcons.add(dialog.browser.savedIcons.size() - 1, R.drawable.browser_default);
          }
        }
      }

      String st = "";
      // Each title goes through CommonUtils.concat3 with the ",,," marker, building the single
      // string saved under keytxt.
      for (String temp : dialog.browser.savedTitles) {
        st = CommonUtils.concat3(st, temp, ",,,");
      }
      SharedPreferences pref = dialog.browser.getPreferences(Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = pref.edit();
      editor.putString("keytxt", st); // Storing string
      // commit() writes synchronously; the three lists go to separate keys of the same activity
      // preference file, each in its own commit.
      editor.commit();

      String str = "";
      for (String temp : dialog.browser.savedUrls) {
        str = CommonUtils.concat3(str, temp, ",,,");
      }
      SharedPreferences pref2 = dialog.browser.getPreferences(Context.MODE_PRIVATE);
      SharedPreferences.Editor editor2 = pref2.edit();
      editor2.putString("keyurl", str); // Storing string
      editor2.commit();

      String s = "";
      for (Integer I : dialog.browser.savedIcons) {
          s =  CommonUtils.concatWithSuffix(s,I,",,,");
      }
      SharedPreferences pref4 = dialog.browser.getPreferences(Context.MODE_PRIVATE);
      SharedPreferences.Editor editor4 = pref4.edit();
      editor4.putString("keyimg", s); // Storing icon ids as a string
      editor4.commit();

      // A new adapter over the updated titles and icons replaces the old one so the new tile
      // appears; the addresses are not passed to the grid.
      dialog.browser.homeAdapter = new GridAdapter(dialog.browser, dialog.browser.savedTitles, dialog.browser.savedIcons);
      dialog.browser.gridSecond.setAdapter(dialog.browser.homeAdapter);
      dialog.browser.homeAdapter.notifyDataSetChanged();

      dialog.browser.exitDialog.dismiss();
    }
  }
}
