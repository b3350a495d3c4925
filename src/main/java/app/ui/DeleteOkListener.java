/*
 * Carries out a confirmed delete of one downloaded video. showDeleteDialog builds this listener
 * with the adapter, the item and the row position. On Yes it deletes the file at the item's name.
 * If that succeeds, it removes the matching MediaStore row, drops the item from the adapter's list
 * and redraws it. It then calls refresh on the static fragment, shows a toast and asks the media
 * scanner to rescan the path, reporting to DownloadScanListener. The dialog is dismissed on both
 * outcomes.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.gallery.ui.DownloadedVideoFragment;
import app.permission.MediaInfo;

import java.io.File;
import java.io.IOException;

/**
 * Handles OK on the delete confirmation dialog.
 */
public class DeleteOkListener implements DialogInterface.OnClickListener {
    public final DownloadAdapter adapter;
    public final MediaInfo item;
    /**
     * The row index captured when the dialog was built. It must still index this item in
     * adapter.items when Yes is pressed.
     */
    public final int position;

    public DeleteOkListener(DownloadAdapter adapter, MediaInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        int i;
        // The item's name field holds the full file path here, not a display name.
        String path = this.item.name;
        for (i = 0; i < this.adapter.items.size(); i++) {
            MediaInfo mediaInfo = this.adapter.items.get(i);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("All Videos---0kk---");
            stringBuilder2.append(mediaInfo.name);
            stringBuilder2.toString();
        }
        final File file = new File(path);
        // A missing file, or one that can't be deleted, only shows a toast. The list and the
        // media store stay unchanged.
        if (file.exists() && file.delete()) {
            ContentResolver contentResolver = this.adapter.context.getContentResolver();
            Uri media = MediaStore.Files.getContentUri("external");
            String canonicalPath = null;
            // If resolving the canonical path throws, the absolute path is used, so the MediaStore
            // query always has a path to match.
            try {
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            String where = "_data=?";
            String[] selectionArgs = new String[]{canonicalPath};
            // MediaStore stores the path in _data, so the canonical form is tried first. If no row
            // matched and the absolute form differs, for example when the path passes through a
            // symbolic link, a second delete tries that form.
            if (contentResolver.delete(media, where, selectionArgs) == 0) {
                String absPath = file.getAbsolutePath();
                if (!absPath.equals(canonicalPath)) {
                    contentResolver.delete(media, where, selectionArgs = new String[]{absPath});
                }
            }
            // This removes the item by its index, not by value, so the index has to match the item
            // whose file was deleted.
            this.adapter.items.remove(this.position);
            try {
                // An exception from the redraw is only printed, so the refresh, toast and scan
                // below still run.
                this.adapter.notifyDataSetChanged();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // This static field holds the fragment from the most recent DownloadAdapter
            // constructor and must be non-null here.
            DownloadedVideoFragment fragment = DownloadAdapter.listener;
            fragment.refresh();
            Toast.makeText(this.adapter.context, "Video Delete Successfully...", Toast.LENGTH_SHORT).show();
            // The scan uses the deleted path, so the media scanner can bring its index up to date.
            MediaScannerConnection.scanFile(this.adapter.context, new String[]{file.toString()}, null, new DownloadScanListener(this.adapter));
        } else {
            Toast.makeText(this.adapter.context, "Video Does Not Delete...", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
