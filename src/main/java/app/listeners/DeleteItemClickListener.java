/*
 * Confirms deletion of a custom site from the browser home grid. It removes the entry at the
 * stored position from the activity's three parallel lists, writes each list back to the
 * activity's private preferences, and rebuilds the grid adapter over the updated lists.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.ui.GridAdapter;
import app.util.CommonUtils;

public class DeleteItemClickListener implements DialogInterface.OnClickListener {
    public final BrowserItemLongClickListener owner;
    public final int position;

    public DeleteItemClickListener(BrowserItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The same index is removed from titles, URLs and icons so the three lists stay aligned.
        // Removing from only one would shift every later pairing.
        owner.browser.savedTitles.remove(position);
        owner.browser.savedUrls.remove(position);
        owner.browser.savedIcons.remove(position);

        // Each remaining title is fed through CommonUtils.concat3 with the ",,," separator to
        // build the single string stored under keytxt. URLs and icons below are stored the same
        // way under keyurl and keyimg.
        String txtsite = "";
        for (String string : owner.browser.savedTitles) {
            txtsite = CommonUtils.concat3(txtsite, string, ",,,");
        }
        SharedPreferences.Editor prefs2 = owner.browser.getPreferences(Context.MODE_PRIVATE).edit();
        prefs2.putString("keytxt", txtsite);
        // commit() writes synchronously, and each of the three lists uses its own editor and
        // commit.
        prefs2.commit();

        String urlsite = "";
        for (String string : owner.browser.savedUrls) {
            urlsite = CommonUtils.concat3(urlsite, string, ",,,");
        }
        SharedPreferences.Editor prefs4 = owner.browser.getPreferences(Context.MODE_PRIVATE).edit();
        prefs4.putString("keyurl", urlsite);
        prefs4.commit();

        String imgsite = "";
        for (Integer integer : owner.browser.savedIcons) {
            imgsite = CommonUtils.concatWithSuffix(imgsite, integer, ",,,");
        }

        SharedPreferences.Editor prefs3 = owner.browser.getPreferences(Context.MODE_PRIVATE).edit();
        prefs3.putString("keyimg", imgsite);
        prefs3.commit();
        // A fresh GridAdapter is built over the updated lists and set on gridSecond, so the grid
        // redraws without the removed tile.
        owner.browser.homeAdapter = new GridAdapter(owner.browser, owner.browser.savedTitles, owner.browser.savedIcons);
        owner.browser.gridSecond.setAdapter(owner.browser.homeAdapter);
        owner.browser.homeAdapter.notifyDataSetChanged();
    }
}
