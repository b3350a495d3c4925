/*
 * Closes the browser's add-site dialog when the bound view is tapped, without changing any list or
 * preference.
 */
package app.listeners;

import android.view.View;

/**
 * Dismisses the add-site dialog.
 */
public class DismissDialogClickListener implements View.OnClickListener {
  public final BrowserItemClickListener dialog;

  public DismissDialogClickListener(BrowserItemClickListener
                                    dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.browser.exitDialog.dismiss();
  }
}
