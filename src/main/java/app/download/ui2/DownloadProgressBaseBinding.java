/*
 * Abstract binding base whose constructor accepts the root, a local field count and twelve views,
 * but passes only the root and field count to ViewDataBinding, with a null binding component; the
 * view arguments are not stored here.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class DownloadProgressBaseBinding extends ViewDataBinding {

    public DownloadProgressBaseBinding(View root, int localFieldCount, ImageView actionButton,
        Button actionButton1, ImageView cancelAction, TextView downloadSizeTextView,
        TextView downloadSpeedTextView, ProgressBar progressBar, TextView progressTextView,
        TextView remainingTextView, TextView statusTextView, ImageView thumbnailImg,
        TextView titleTextView, LinearLayout toplayout
    ) {
        super(null, root, localFieldCount);
    }
}
