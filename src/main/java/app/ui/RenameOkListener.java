/*
 * Renames a downloaded video from the rename dialog while keeping its extension. The item's name
 * holds the full path and its path holds the file name. The directory comes from name, and the old
 * and new files are built in that directory. Input is checked in a fixed order: empty, unchanged,
 * clashing name, then the rename itself. Only a success or an unchanged name closes the dialog. On
 * success it updates the item in place, triggers media rescans, redraws the adapter and refreshes
 * the static fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.gallery.ui.DownloadedVideoFragment;
import app.permission.MediaInfo;

import java.io.File;

/**
 * Handles OK on the rename dialog: renames the file on disk and updates the item.
 */
public class RenameOkListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final EditText editText;
    public final MediaInfo item;
    /**
     * The file name without its extension, as prefilled by showRenameDialog. The extension is
     * whatever path holds after this many characters.
     */
    public final String oldName;

    public RenameOkListener(DownloadAdapter adapter, EditText editText, MediaInfo item, String oldName) {
        this.adapter = adapter;
        this.editText = editText;
        this.item = item;
        this.oldName = oldName;
    }

    public void onClick(View view) {
        Boolean dismiss = Boolean.valueOf(false);
        String newName = this.editText.getText().toString().trim();
        // Rebuilds the directory from every segment except the last. "/storage/x/clip.mp4" splits
        // into "", "storage", "x" and "clip.mp4", giving "/storage/x/".
        String[] split = this.item.name.split("/");
        String sb = "";
        int i = 0;
        while (i < split.length && i != split.length - 1) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(sb);
            sb2.append(split[i]);
            sb2.append("/");
            sb = sb2.toString();
            i++;
        }
        File oldFile = new File(sb, this.item.path);
        oldFile.setWritable(true);
        // The typed name followed by the old extension, which is what path holds after oldName.
        File newFile = new File(sb, newName + this.item.path.substring(this.oldName.length()));
        StringBuilder sb3 = new StringBuilder();
        sb3.append("111---Rename---");
        sb3.append(newName);
        sb3.toString();
        // An empty name sets an error and keeps the dialog open, because dismiss stays false.
        if (newName.isEmpty()) {
            this.editText.setError("Invalid input");
        } else if (newName.equals(this.oldName)) {
            dismiss = Boolean.valueOf(true);
        } else if (newFile.exists()) {
            this.editText.setError("File name already exists");
        } else if (oldFile.renameTo(newFile)) {
            dismiss = Boolean.valueOf(true);
            MediaInfo mediaInfo = this.item;
            // The item is the same object held in adapter.items, so the redraw shows the new name
            // and path.
            mediaInfo.path = newFile.getName();
            MediaInfo mediaInfo2 = this.item;
            mediaInfo2.name = newFile.getPath();
            Context context = this.adapter.context;
            // Broadcasts a scan request for both the old and the new path, so the media scanner
            // looks at each one.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(oldFile));
            context.sendBroadcast(intent);
            Context appContext = this.adapter.context;
            Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent2.setData(Uri.fromFile(newFile));
            appContext.sendBroadcast(intent2);
            try {
                this.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            DownloadedVideoFragment fragment = DownloadAdapter.listener;
            // Reads the static fragment, which must be non-null here.
            fragment.refresh();
        } else {
            this.editText.setError("Invalid format");
        }
        // Dismisses adapter.dialog, so it relies on showRenameDialog having stored this listener's
        // dialog there.
        if (dismiss.booleanValue()) {
            this.adapter.dialog.dismiss();
        }
    }
}
