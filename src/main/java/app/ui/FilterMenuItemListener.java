/*
 * Runs the popup action chosen on a history row, using the adapter and the position kept by
 * FilterClickListener. Delete removes the row from both parallel lists and rewrites the stored
 * history through saveHistory. Search stores the row's URL and a flag in the "saveurlcheck"
 * preferences, then finishes the history activity.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.evmevex.fbvideodownload.freevideodownloader.R;

/**
 * Handles popup-menu item selection (delete or search-by-URL) in HistoryAdapter.
 */
public class FilterMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FilterClickListener clickHandler;

    public FilterMenuItemListener(FilterClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Returns true for the two handled items and false for any other id.
     */
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.popup_delete) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("delete---Url-000-");
            stringBuilder.append(this.clickHandler.owner.urls.get(this.clickHandler.position));
            stringBuilder.toString();
            stringBuilder = new StringBuilder();
            stringBuilder.append("delete---Title-000-");
            stringBuilder.append(this.clickHandler.owner.titles.get(this.clickHandler.position));
            stringBuilder.toString();
            // Both lists lose the same index, so urls and titles stay parallel.
            this.clickHandler.owner.urls.remove(this.clickHandler.position);
            this.clickHandler.owner.titles.remove(this.clickHandler.position);
            // Clears every key in the adapter's preferences, then rebuilds the history from the
            // lists. The rebuild only starts from empty when owner.preferences is the
            // PREFERENCES_HISTORY file that saveHistory writes.
            this.clickHandler.owner.preferences.edit().clear().apply();
            // saveHistory appends, and this loop runs from last to first, so the in-memory [a, b,
            // c] is stored as [c, b, a]. apply updates the in-memory map at once, so each call
            // reads the previous call's write.
            for (int i = this.clickHandler.owner.titles.size() - 1; i >= 0; i--) {
                HistoryAdapter historyAdapter = this.clickHandler.owner;
                historyAdapter.saveHistory(this.clickHandler.owner.context, this.clickHandler.owner.urls.get(i), this.clickHandler.owner.titles.get(i));
            }
            this.clickHandler.owner.notifyDataSetChanged();
            return true;
        } else if (id != R.id.popup_search) {
            return false;
        } else {
            String url = this.clickHandler.owner.urls.get(this.clickHandler.position);
            SharedPreferences.Editor editor = this.clickHandler.owner.context.getSharedPreferences("saveurlcheck", Context.MODE_PRIVATE).edit();
            editor.putBoolean("mybbbhhhcheck", true);
            editor.putString("myurlcheck", url);
            // commit writes synchronously, so the URL and flag are saved before the activity
            // finishes.
            editor.commit();
            this.clickHandler.owner.activity.finish();
            return true;
        }
    }
}
