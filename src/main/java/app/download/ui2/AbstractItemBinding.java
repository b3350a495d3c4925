/*
 * Abstract data-binding holder for a list row that shows one text label. Subclasses implement
 * setLabel.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public String label;
    public final TextView titleView;

    /**
     * Of the three child views passed in, only the first TextView is kept, as titleView.
     */
    public AbstractItemBinding(View view, int value, ImageView imageView, TextView textView, TextView textView2) {
        super(null, view, value);
        titleView = textView;
    }

    /**
     * VideoListAdapter.onBindViewHolder calls this with each row's string.
     */
    public abstract void setLabel(String str);
}
