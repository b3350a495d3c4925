/*
 * Holds references to the sheet layout's views, which a concrete subclass passes in. The fields
 * are final, so they stay fixed for the life of the binding.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of the download sheet list layout, named after their ids.
 */
public abstract class DownloadSheetBaseBinding extends ViewDataBinding {
    /**
     * The list part of the sheet: the title, duration, thumbnail and file list.
     */
    public final LinearLayout bottomSheetList;
    /**
     * The loading part of the sheet: the progress bar and its text.
     */
    public final LinearLayout bottomSheetPreLoad;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final RecyclerView recyclerDownloadSheetList;
    public final TextView tvDurationDownloadSheetList;
    public final TextView tvTitleLayoutDownloadSheetList;
    public final ImageView imgthumbnail;

    public DownloadSheetBaseBinding(View root, int localFieldCount, LinearLayout bottomSheetList,
        LinearLayout bottomSheetPreLoad, ProgressBar progressBar, TextView progressText,
        RecyclerView recyclerDownloadSheetList, TextView tvDurationDownloadSheetList,
        TextView tvTitleLayoutDownloadSheetList, ImageView imgthumbnail) {
        // Passes null as the binding component, because the app's DataBindingComponent declares
        // nothing. localFieldCount goes on to ViewDataBinding unchanged.
        super(null, root, localFieldCount);
        this.bottomSheetList = bottomSheetList;
        this.bottomSheetPreLoad = bottomSheetPreLoad;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.recyclerDownloadSheetList = recyclerDownloadSheetList;
        this.tvDurationDownloadSheetList = tvDurationDownloadSheetList;
        this.tvTitleLayoutDownloadSheetList = tvTitleLayoutDownloadSheetList;
        this.imgthumbnail = imgthumbnail;
    }
}
