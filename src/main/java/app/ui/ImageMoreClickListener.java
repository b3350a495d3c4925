/*
 * Forwards a click on an image's more button to StatusImageAdapter.openPopupMenu. It passes the
 * adapter, the clicked view, the item position and the ImageView captured at construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public class ImageMoreClickListener implements View.OnClickListener {

    public final StatusImageAdapter adapter;
    public final int position;
    public final ImageView imgMore;

    public ImageMoreClickListener(StatusImageAdapter adapter, int position, ImageView imgMore) {
        this.adapter = adapter;
        this.position = position;
        this.imgMore = imgMore;
    }

    @Override
    public void onClick(View view) {
        StatusImageAdapter.openPopupMenu(adapter, view, this.position, imgMore);
    }
}
