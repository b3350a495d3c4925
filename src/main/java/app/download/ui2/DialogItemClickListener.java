/*
 * Click handler for one entry in a bottom sheet. It closes the sheet, then passes the entry's
 * fixed string to SelectionCallback.onItemSelected. Each entry gets its own instance with its own
 * value.
 */
package app.download.ui2;

import android.view.View;

public final class DialogItemClickListener implements View.OnClickListener {
    public final android.support.design.widget.BottomSheetDialog dialog;
    public final SelectionCallback callback;
    public final String value;

    public DialogItemClickListener(android.support.design.widget.BottomSheetDialog dialog, SelectionCallback callback, String value) {
        this.dialog = dialog;
        this.callback = callback;
        this.value = value;
    }

    public void onClick(View view) {
        dialog.dismiss();
        callback.onItemSelected(value);
    }
}
