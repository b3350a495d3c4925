package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import app.ui.GridAdapter;
import app.util.CommonUtils;

/**
 * Deletes one custom site after confirmation. The position is the one captured when the dialog was
 * opened.
 */
public class DeleteItemClickListener implements DialogInterface.OnClickListener {
    public final BrowserItemLongClickListener owner;
    public final int position;

    public DeleteItemClickListener(BrowserItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        String Positionstring = "===Position===" + position;
        // The three lists are parallel and must lose the same index so that titles, URLs and icons
        // stay aligned.
        owner.browser.titleList.remove(position);
        owner.browser.urlList.remove(position);
        owner.browser.iconList.remove(position);

        String txtsite = "";
        for (String string : owner.browser.titleList) {
            txtsite = CommonUtils.concat3(txtsite, string, ",,,");
        }
        SharedPreferences.Editor prefs2 = owner.browser.getPreferences(Context.MODE_PRIVATE).edit();
        prefs2.putString("keytxt", txtsite);
        // commit() writes synchronously, so the stored value is on disk before the grid is
        // rebuilt.
        prefs2.commit();

        for (String string : owner.browser.urlList) {
            txtsite = CommonUtils.concat3(txtsite, string, ",,,");
        }
        SharedPreferences.Editor prefs4 = owner.browser.getPreferences(Context.MODE_PRIVATE).edit();
        prefs4.putString("keyurl", "");
        prefs4.commit();

        String imgsite = "";
        for (Integer integer : owner.browser.iconList) {
            imgsite = CommonUtils.concatWithSuffix(imgsite, integer, ",,,");
        }

        SharedPreferences.Editor prefs3 = owner.browser.getPreferences(Context.MODE_PRIVATE).edit();
        prefs3.putString("keyimg", imgsite);
        prefs3.commit();
        // A fresh adapter is built over the shortened lists so the grid no longer shows the
        // removed tile.
        owner.browser.siteAdapter = new GridAdapter(owner.browser, owner.browser.titleList, owner.browser.iconList);
        owner.browser.siteGrid.setAdapter(owner.browser.siteAdapter);
        owner.browser.siteAdapter.notifyDataSetChanged();
    }
}
