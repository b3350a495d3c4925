/*
 * Abstract data-binding holder for a dialog layout. The constructor hands the root view and an int
 * to ViewDataBinding with a null binding component. It keeps five child views in public final
 * fields so callers can reach them directly.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Views arrive in the order layout, icon, button, title, subtitle, which is not the field
     * order. The first TextView becomes titleView and the second becomes subtitleView.
     */
    public AbstractDialogBinding(View view, int value, LinearLayout linearLayout, ImageView imageView, Button button, TextView textView, TextView textView2) {
        super(null, view, value);
        rootLayout = linearLayout;
        confirmButton = button;
        titleView = textView;
        subtitleView = textView2;
        iconView = imageView;
    }
}
