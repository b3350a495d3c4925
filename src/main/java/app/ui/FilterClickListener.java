/*
 * Opens a popup menu of history-row actions next to the tapped view. HistoryAdapter creates one of
 * these per row with that row's position. FilterMenuItemListener reads the owner and position back
 * from this object when an item is picked.
 */
package app.ui;

import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.R;

/**
 * Opens the item popup menu for a history row (click on row menu button).
 */
public class FilterClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final int position;

    public FilterClickListener(HistoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view) {
        // Wraps the owner's activity in the MyPopupMenu theme so the menu is styled.
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(this.owner.activity, R.style.MyPopupMenu), view, Gravity.NO_GRAVITY);
        popupMenu.inflate(R.menu.app_popupfilt);
        popupMenu.setOnMenuItemClickListener(new FilterMenuItemListener(this));
        popupMenu.show();
    }
}
