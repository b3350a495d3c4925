/*
 * Abstract data-binding holder for the download screen's activity layout. It keeps the toolbar,
 * the list, a layout and a button in public final fields.
 */
package app.download.ui2;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class BaseActivityBinding extends ViewDataBinding {

    public final Button gotoDownloadsButton;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * The arguments come in the order layout, list, toolbar, button, and the int is forwarded to
     * ViewDataBinding unchanged.
     */
    public BaseActivityBinding(View view, int i, LinearLayout linearLayout, RecyclerView recyclerView2, Toolbar toolbar2, Button button) {
        super(null, view, i);
        rootLayout = linearLayout;
        recyclerView = recyclerView2;
        toolbar = toolbar2;
        gotoDownloadsButton = button;
    }

}
