/*
 * Fills a RecyclerView with downloaded videos and runs the per-row actions. For each MediaInfo,
 * onBindViewHolder loads a thumbnail from the file in url, turns mimeType into a duration and
 * turns quality into a readable size. Tapping the row's more button goes through
 * StatusMoreClickListener, while the container goes through VideoItemClickListener. showPopupMenu
 * records the row in selectedPosition, and onMenuItemClick reads it back to play, rename, delete
 * or share that item. Rename and delete open dialogs whose listeners change the shared items list
 * and the static fragment.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.ui.DownloadedVideoFragment;
import app.permission.MediaInfo;

import com.bumptech.glide.Glide;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_SHOWVIWHACTU;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/*
  DownloadAdapter — RecyclerView adapter for the list of downloaded videos.
  Shows video thumbnails, duration and file size, with a popup menu
  (play / rename / delete / share) per item.
 */
public class DownloadAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares one fragment, and each constructor call replaces
     * it. DeleteOkListener and RenameOkListener call refresh on it.
     */
    public static DownloadedVideoFragment listener;
    public Context context;
    /**
     * Holds the rename dialog that showRenameDialog opened most recently. RenameOkListener
     * dismisses it through this field.
     */
    public AlertDialog dialog = null;
    /**
     * The caller's list object itself, shared rather than copied. Delete and rename listeners
     * change it in place, then redraw the adapter.
     */
    public ArrayList<MediaInfo> items;
    /**
     * Written by showPopupMenu and read by onMenuItemClick, so a menu action always applies to the
     * row that opened the menu.
     */
    public int selectedPosition;

    public int getItemCount() {
        // Requires items to be non-null, even though onBindViewHolder checks it.
        return this.items.size();
    }

    public DownloadAdapter(Context context, ArrayList<MediaInfo> items, DownloadedVideoFragment listener) {
        this.items = items;
        this.context = context;
        DownloadAdapter.listener = listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false keeps RecyclerView in charge of attaching the inflated row.
        return new DownloadViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_downvidetem, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        if (this.items != null) {
            String duration;
            // The placeholder stays until Glide has loaded the frame from the file at url.
            Glide.with(this.context).load(Uri.fromFile(new File(this.items.get(position).url))).placeholder(R.drawable.download_but).into(viewHolder.thumbnail);
            viewHolder.titleView.setText(this.items.get(position).path);
            TextView viewTxtDuration = viewHolder.durationView;
            // mimeType carries the duration in milliseconds. Text that is not a long numeral
            // throws NumberFormatException.
            long videoDurationInMilliSec = Long.parseLong(this.items.get(position).mimeType);
            // Example: 3,725,000 ms is 3,725 s, so sec is 5, minutes is 62 % 60 = 2 and hours is
            // 1, which shows as "1:02:05".
            int sec = (int) ((videoDurationInMilliSec / 1000) % 60);
            int minutes = (int) (((videoDurationInMilliSec / 1000) / 60) % 60);
            int hours = (int) ((videoDurationInMilliSec / 1000) / 3600);
            StringBuilder stringBuilder = new StringBuilder();
            // A fresh Formatter is made on each bind because format appends to its StringBuilder,
            // and there is exactly one format call per bind.
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            duration = "00:00";
            // Durations of zero or less, or of 24 hours (86,400,000 ms) or more, show as "00:00".
            if (videoDurationInMilliSec <= 0 || videoDurationInMilliSec >= 86400000) {
                viewTxtDuration.setText(duration);
            } else {
                if (hours > 0) {
                    duration = formatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(sec)}).toString();
                } else {
                    // Under an hour the hours field is left out, so 65,000 ms shows as "01:05".
                    duration = formatter.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(sec)}).toString();
                }
                viewTxtDuration.setText(duration);
            }
            // quality carries the size in bytes as a long numeral.
            double bytes = (double) Long.parseLong(this.items.get(position).quality);
            double kb = bytes / 1024.0d;
            double mb = kb / 1024.0d;
            double gb = mb / 1024.0d;
            double tb = gb / 1024.0d;
            DecimalFormat df = new DecimalFormat("0.0");
            // Each unit is chosen only when the value is strictly above 1. So 5,242,880 bytes
            // gives 5.0 MB, while exactly 1024 bytes gives kb = 1.0 and shows as "1024.0 B".
            String quality = tb > 1.0d ? df.format(tb).concat(" TB") : gb > 1.0d ? df.format(gb).concat(" GB") : mb > 1.0d ? df.format(mb).concat(" MB") : kb > 1.0d ? df.format(kb).concat(" KB") : df.format(bytes).concat(" B");
            viewHolder.sizeView.setText(quality);
            // Each listener captures the position at bind time.
            viewHolder.moreContainer.setOnClickListener(new VideoItemClickListener(this, position));
            viewHolder.moreButton.setOnClickListener(new StatusMoreClickListener(this, viewHolder, position));
        }
    }

    /**
     * Opens a rename dialog prefilled with the file name minus its extension. The OK button gets a
     * RenameOkListener that holds the field, the item and that stem, and the dialog is kept in the
     * dialog field.
     */
    public final void showRenameDialog(final MediaInfo item, int position) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("111---Ranme---");
        stringBuilder.append(item.path);
        stringBuilder.toString();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context);
        Context context = this.context;
        View promptView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_actrename_dialog, null);
        EditText editText = (EditText) promptView.findViewById(R.id.rename_edit);
        Button cancelBtn = (Button) promptView.findViewById(R.id.rename_cancel);
        Button okBtn = (Button) promptView.findViewById(R.id.rename_ok);
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("000---Rename---");
        stringBuilder2.append(item.path);
        stringBuilder2.toString();
        String oldName = item.path;
        // 46 is the char code of '.', so "clip.mp4" becomes "clip". A name with no dot makes
        // lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        oldName = oldName.substring(0, oldName.lastIndexOf(46));
        stringBuilder2 = new StringBuilder();
        stringBuilder2.append("111---Rename---");
        stringBuilder2.append(oldName);
        stringBuilder2.toString();
        editText.setText(oldName);
        // Puts the caret at the end of the prefilled name.
        editText.setSelection(editText.getText().length());
        cancelBtn.setOnClickListener(new DismissDialogListener(this));
        okBtn.setOnClickListener(new RenameOkListener(this, editText, item, oldName));
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(true);
        // Stored before show so that RenameOkListener can dismiss it later.
        this.dialog = alertDialogBuilder.create();
        this.dialog.show();
    }

    /**
     * Asks for confirmation. -1 is DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE, so
     * Yes deletes through DeleteOkListener and No only closes the dialog.
     */
    public final void showDeleteDialog(final MediaInfo item, final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle("Delete Video");
        alertDialog.setMessage("Are You Sure Want To Delete Video?");
        alertDialog.setButton(-1, "Yes", new DeleteOkListener(this, item, position));
        alertDialog.setButton(-2, "No", new DeleteCancelListener(this));
        alertDialog.show();
    }

    /**
     * Holds a row's views and also acts as the popup menu's listener for that row.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {
        public View anchorView;
        public TextView durationView;
        public ImageView moreButton;
        public RelativeLayout moreContainer;
        public TextView sizeView;
        public ImageView thumbnail;
        public TextView titleView;

        public DownloadViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumb_download);
            this.titleView = (TextView) view.findViewById(R.id.txtTitle_download);
            this.durationView = (TextView) view.findViewById(R.id.txtDuration_download);
            this.sizeView = (TextView) view.findViewById(R.id.txtSize_download);
            this.moreContainer = (RelativeLayout) view.findViewById(R.id.relative111);
            this.anchorView = view.findViewById(R.id.view_popup_anchor);
            this.moreButton = (ImageView) view.findViewById(R.id.item_more);
        }

        public void showPopupMenu(View view, int position) {
            // The menu is anchored on the row's anchorView rather than on the view that was
            // tapped.
            PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(view.getContext(), R.style.MyPopupMenu), this.anchorView, Gravity.NO_GRAVITY);
            popupMenu.inflate(R.menu.app_popupdownlvideo);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
            // Menu clicks arrive only after show returns, so setting the position here still comes
            // before onMenuItemClick reads it.
            DownloadAdapter.this.selectedPosition = position;
        }

        /**
         * Every action reads the item at selectedPosition. It returns false in all cases.
         */
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.popup_video_play) {
                Intent videoIntent = new Intent(DownloadAdapter.this.context, APP_SHOWVIWHACTU.class);
                // Passes the item's file path (its name field) to APP_SHOWVIWHACTU under
                // "videoposition", with "videoboolean" set to false.
                videoIntent.putExtra("videoposition", DownloadAdapter.this.items.get(DownloadAdapter.this.selectedPosition).name);
                videoIntent.putExtra("videoboolean", false);
                DownloadAdapter.this.context.startActivity(videoIntent);
            } else if (id == R.id.popup_video_rename) {
                DownloadAdapter.this.showRenameDialog(DownloadAdapter.this.items.get(DownloadAdapter.this.selectedPosition), DownloadAdapter.this.selectedPosition);
            } else if (id == R.id.popup_video_delete) {
                DownloadAdapter.this.showDeleteDialog(DownloadAdapter.this.items.get(DownloadAdapter.this.selectedPosition), DownloadAdapter.this.selectedPosition);
            } else if (id == R.id.popup_video_share) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                // Shares a file URI built from the item's path through a system chooser.
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(DownloadAdapter.this.items.get(DownloadAdapter.this.selectedPosition).name)));
                DownloadAdapter.this.context.startActivity(Intent.createChooser(shareIntent, "Share Video !!!"));
            }
            return false;
        }
    }
}
