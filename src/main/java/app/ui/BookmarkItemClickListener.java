/*
 * Opens the bookmark options popup for one row. On click it builds a PopupMenu from app_popupfilt,
 * themed with MyPopupMenu over the adapter's activity and anchored to the clicked view, and passes
 * itself to a BookmarkMenuListener so the chosen item can reach the adapter and this row's
 * position.
 */
package app.ui;

import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public class BookmarkItemClickListener implements View.OnClickListener {

    public final BookmarkAdapter adapter;
    public final int position;

    public BookmarkItemClickListener(BookmarkAdapter bookmarkAdapter, int i) {
        this.adapter = bookmarkAdapter;
        this.position = i;
    }

    public void onClick(View view) {
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(BookmarkAdapter.getActivity(this.adapter), R.style.MyPopupMenu), view, Gravity.NO_GRAVITY);
            popupMenu.inflate(R.menu.app_popupfilt);
            popupMenu.setOnMenuItemClickListener(new BookmarkMenuListener(this));
            popupMenu.show();
        }
}
