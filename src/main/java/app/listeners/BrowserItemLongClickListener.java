/*
 * Handles long presses on the browser home grid. It offers a delete confirmation for user-added
 * sites and shows a toast for every other tile.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class BrowserItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final APP_BRAUSRACTII browser;

    public BrowserItemLongClickListener(final APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter1, View arg1, final int position, long arg3) {
        // Only custom sites can be removed: not the built-in tiles and not the last "add" tile.
        if (browser.savedTitles.size() - 1 != position && position > 7) {
            // Example with 12 titles: positions 8 to 10 get this dialog, while 0 to 7 and the add
            // tile at 11 get the toast. The dialog's yes button passes the position to
            // DeleteItemClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(browser);
            builder.setTitle("Delete Item")
                    .setMessage("Are You Sure You Want To Delete This Item?")
                    .setPositiveButton(android.R.string.yes, new DeleteItemClickListener(this, position))
                    .setNegativeButton(android.R.string.no, new DismissDialogListener(this))
                    .show();
        } else {
            Toast.makeText(browser, "This Tab Not Remove", Toast.LENGTH_SHORT).show();
        }

        // Returning true marks the long press as consumed, so the grid does not also deliver an
        // item click for it.
        return true;
    }
}
