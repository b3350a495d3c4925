/*
 * Shows each download as a row of a RecyclerView. items holds DownloadItem wrappers around Fetch
 * downloads. onBindViewHolder turns one item's status, file path, progress, etaMillis and
 * downloadedBytes into texts, a thumbnail and an action button. Row clicks go to small listener
 * classes given this adapter, the holder and the item. The pause, resume, queue and retry
 * listeners disable the button and call actionListener with the download id; the delete listener
 * opens a confirm dialog. Code outside this class edits items directly, as ConfirmDeleteListener
 * does, and notifies the adapter itself.
 */
package app.download.ui2;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.evmevex.fbvideodownload.freevideodownloader.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;

import app.media.MediaSaver;
import app.util.CommonUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class DownloadListAdapter extends RecyclerView.Adapter {
    /**
     * Row order. Items compare by id, so indexOf and remove find a row by id alone.
     */
    public final List<DownloadItem> items = new ArrayList<>();
    public final DownloadActionListener actionListener;
    public final Context context;

    public RequestOptions imageOptions;


    /**
     * Center-crop and the placeholder are set once here, and every bind reuses these options for
     * its thumbnail.
     */
    public DownloadListAdapter(DownloadActionListener actionListener, Context context) {
        this.actionListener = actionListener;
        this.context = context;
        imageOptions = new RequestOptions();
        imageOptions.centerCrop();
        imageOptions.placeholder(R.drawable.no_data_image);

    }


    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        // Rows are recycled. Clear the old icon and listener and re-enable the button, which click
        // listeners disable, before rebinding.
        viewHolder.actionButton.setImageDrawable(null);
        viewHolder.actionButton.setOnClickListener(null);
        viewHolder.actionButton.setEnabled(true);
        DownloadItem item = items.get(position);
        Status status = ((DownloadInfo) item.download).status;
        Context context = viewHolder.itemView.getContext();
        String title = ((DownloadInfo) item.download).file;
        // Shows only the part after the last slash, so dir/clip.mp4 shows clip.mp4. A path with no
        // slash gives -1 + 1 = 0, so the whole path shows.
        viewHolder.titleView.setText(title.substring(title.lastIndexOf("/") + 1));

        String str;
        // Status ordinals map to labels here. Ordinal 5 and any ordinal above 7 fall through to
        // Unknown.
        switch (status.ordinal()) {
            case 0:
                str = "Not Queued";
                break;
            case 1:
                str = "Waiting in Queue";
                break;
            case 2:
                str = "Downloading";
                break;
            case 3:
                str = "Paused";
                break;
            case 4:
                str = "Done";
                break;
            case 6:
                str = "Error";
                break;
            case 7:
                str = "Removed";
                break;
            default:
                str = "Unknown";
                break;
        }
        viewHolder.statusView.setText(str);
        // The format pattern is built by CommonUtils from "%s/" and item.directory. Its one
        // argument is the downloaded byte count as formatted by MediaSaver.
        viewHolder.sizeView.setText(String.format(CommonUtils.appendObject(CommonUtils.newBuilder("%s/"), item.directory, ""), MediaSaver.formatFileSize(((DownloadInfo) item.download).downloaded, context)));
        // The shared imageOptions become this request manager's defaults before the file itself is
        // loaded as the thumbnail.
        RequestManager req = Glide.with(context);
        req.applyDefaultRequestOptions(imageOptions);
        req.load(Uri.fromFile(new File(title))).into(viewHolder.thumbnailView);


        int rawProgress = ((DownloadInfo) item.download).getProgress();
        // A progress of -1 is shown as an empty bar.
        final int progress = rawProgress == -1 ? 0 : rawProgress;
        viewHolder.progressBar.setProgress(progress);



        long eta = item.etaMillis;
        // -1, the DownloadItem default, blanks the text; any other negative value is blanked in
        // the branch below.
        if (eta == -1) {
            viewHolder.remainingView.setText("");
        } else {
            String remaining;
            if (eta < 0) {
                remaining = "";
            } else {
                // Sub-second parts are dropped. For example, 3,725,000 ms gives 3725 s: 1 h, 125 s
                // left, 2 min, 5 s, so the hours string gets 1, 2, 5. 65,000 ms gives 0 h, 1 min,
                // 5 s and uses the minutes string.
                int totalSeconds = (int) (eta / 1000L);
                long hours = totalSeconds / 3600;
                int restSeconds = (int) (totalSeconds - 3600L * hours);
                long minutes = restSeconds / 60;
                int seconds = (int) (restSeconds - 60L * minutes);
                remaining = hours > 0
                        ? context.getString(R.string.download_eta_hrs, hours, minutes, seconds)
                        : minutes > 0 ? context.getString(R.string.download_eta_min, minutes, seconds)
                        : context.getString(R.string.download_eta_sec, seconds);
            }
            viewHolder.remainingView.setText(remaining);
        }
        long t = item.downloadedBytes;
        // 0, the DownloadItem default, blanks the speed, and a negative value ends with the empty
        // string.
        if (t == 0) {
            viewHolder.speedView.setText("");
        } else {
            String speed = "";
            if (t >= 0) {
                // Units step by 1000. 2,500,000 gives 2500 kB and 2.5 MB, so the MB string shows
                // 2.5. 500 gives 0.5 kB, so the raw 500 goes to the bytes string. The .## pattern
                // keeps at most two decimals.
                double kiloBytes = (double) t / 1000.0;
                double megaBytes = kiloBytes / 1000.0;
                DecimalFormat format = new DecimalFormat(".##");
                speed = megaBytes >= 1.0 ? context.getString(R.string.download_speed_mb, format.format(megaBytes))
                        : kiloBytes >= 1.0 ? context.getString(R.string.download_speed_kb, format.format(kiloBytes))
                        : context.getString(R.string.download_speed_bytes, t);
            }
            viewHolder.speedView.setText(speed);
        }


        // Ordinals 1 and 2 (Waiting in Queue, Downloading) get pause, 3 (Paused) gets play and 6
        // (Error) gets retry. Any status not listed keeps the cleared icon and no listener.
        switch (status.ordinal()) {
            case 2:
            case 1:
                viewHolder.actionButton.setImageResource(R.drawable.ic_pause);
                viewHolder.actionButton.setOnClickListener(new PauseClickListener(this, viewHolder, item));
                break;
            case 3:
                viewHolder.actionButton.setImageResource(R.drawable.ic_play);
                viewHolder.actionButton.setOnClickListener(new ResumeClickListener(this, viewHolder, item));
                break;
            case 6:
                viewHolder.actionButton.setImageResource(R.drawable.fetch_notification_retry);
                viewHolder.actionButton.setOnClickListener(new RetryClickListener(this, viewHolder, item));
                break;
            // Ordinal 9 gets a listener that calls onResume, but no icon is set, so the button
            // stays blank.
            case 9:
                viewHolder.actionButton.setOnClickListener(new QueueClickListener(this, viewHolder, item));
                break;
        }
        // Delete is wired on every row, whatever its status.
        viewHolder.cancelButton.setOnClickListener(new DeleteClickListener(this, context, item));
    }

    /**
     * The row layout is inflated with attachToRoot false, because RecyclerView attaches the row
     * itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_downprointem, parent, false));
    }

    /**
     * Looks up the row's views once per holder, so each bind reuses them without searching the
     * view tree.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView statusView;
        public final TextView sizeView;
        public final ProgressBar progressBar;
        public final TextView remainingView;
        public final TextView speedView;
        public final ImageView actionButton;
        public final ImageView cancelButton;
        public final ImageView thumbnailView;


        public DownloadViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.titleTextView);
            statusView = (TextView) itemView.findViewById(R.id.status_TextView);
            sizeView = (TextView) itemView.findViewById(R.id.downloadSizeTextView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            actionButton = (ImageView) itemView.findViewById(R.id.actionButton);
            remainingView = (TextView) itemView.findViewById(R.id.remaining_TextView);
            speedView = (TextView) itemView.findViewById(R.id.downloadSpeedTextView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnailImg);
            cancelButton = (ImageView) itemView.findViewById(R.id.cancelAction);

        }
    }

    /**
     * Wraps one Fetch download with the extra numbers its row shows. id decides equality and is
     * the delete key for failed downloads.
     */
    public static class DownloadItem {
        public Download download;
        public int id;
        public String directory;
        /**
         * The default 0 leaves the speed text blank.
         */
        public long downloadedBytes = 0;
        /**
         * The default -1 leaves the remaining-time text blank.
         */
        public long etaMillis = -1L;

        /**
         * Two items are equal whenever their ids match, whatever their downloads or numbers.
         */
        public boolean equals(Object obj) {
            return obj == this || ((obj instanceof DownloadItem) && (((DownloadItem) obj).id == id));
        }

        /**
         * Uses the id directly, so hashCode agrees with equals.
         */
        public int hashCode() {
            return id;
        }

        /**
         * An item with no download prints as an empty string.
         */
        public String toString() {
            return download == null ? "" : download.toString();
        }
    }
}
