/*
 * Handles the bookmark popup's items for the row held by its BookmarkItemClickListener. The search
 * item passes the row's URL to another screen through SharedPreferences and closes the bookmark
 * activity. The delete item removes the row from the in-memory lists, rebuilds the saved lists
 * through saveBookmark and refreshes the list.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class BookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final BookmarkItemClickListener holder;

    public BookmarkMenuListener(BookmarkItemClickListener genericHolder) {
        this.holder = genericHolder;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.popup_search) {
            String url = (String) BookmarkAdapter.getUrls(this.holder.adapter).get(this.holder.position);
            Context context = BookmarkAdapter.getContext(this.holder.adapter);
            String str = "saveurlcheck";
            // commit() writes synchronously, so the flag and URL are stored before finish() closes
            // the activity.
            SharedPreferences.Editor edit = context.getSharedPreferences(str, Context.MODE_PRIVATE).edit();
            edit.putBoolean("mybbbhhhcheck", true);
            edit.putString("myurlcheck", url);
            edit.commit();
            BookmarkAdapter.getActivity(this.holder.adapter).finish();
            return true;
        } else if (itemId != R.id.popup_delete) {
            return false;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("delete---Url-000-");
            stringBuilder.append((String) BookmarkAdapter.getUrls(this.holder.adapter).get(this.holder.position));
            String stringBuilder2 = stringBuilder.toString();
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("delete---Title-000-");
            stringBuilder3.append((String) BookmarkAdapter.getTitles(this.holder.adapter).get(this.holder.position));
            String stringBuilder4 = stringBuilder3.toString();
            // Removing by the same index from both lists keeps each URL paired with its title.
            // This must come before the rebuild so the deleted entry is not saved again.
            BookmarkAdapter.getUrls(this.holder.adapter).remove(this.holder.position);
            BookmarkAdapter.getTitles(this.holder.adapter).remove(this.holder.position);
            // Clears every key in the adapter's prefs store; saveBookmark starts fresh arrays
            // whenever its keys are missing.
            BookmarkAdapter.getPrefs(this.holder.adapter).edit().clear().apply();
            // Going from last to first, saveBookmark's appends store the list reversed: [a,b,c]
            // minus b becomes [c,a].
            for (int size = BookmarkAdapter.getTitles(this.holder.adapter).size() - 1; size >= 0; size--) {
                BookmarkAdapter adapter = this.holder.adapter;
                adapter.saveBookmark(BookmarkAdapter.getContext(adapter), (String) BookmarkAdapter.getUrls(this.holder.adapter).get(size), (String) BookmarkAdapter.getTitles(this.holder.adapter).get(size));
            }
            // Redraws rows from the updated lists; positions after the removed one shift down by
            // one.
            this.holder.adapter.notifyDataSetChanged();
            return true;
        }
    }
}
