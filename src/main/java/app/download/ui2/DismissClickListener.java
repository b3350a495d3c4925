/*
 * On any click, closes the shared dialog held in MediaSaver.dialog.
 */
package app.download.ui2;

import android.view.View;

import app.media.MediaSaver;

public final class DismissClickListener implements View.OnClickListener {

    public void onClick(View view) {
        MediaSaver.dialog.dismiss();
    }
}
