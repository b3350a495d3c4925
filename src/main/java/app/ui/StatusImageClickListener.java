/*
 * Binds one video status row. It holds the VideoStatusAdapter, the row position and the row's more
 * icon, and on click opens that adapter's popup anchored to the icon for that position.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public class StatusImageClickListener implements View.OnClickListener {

    public final VideoStatusAdapter adapter;
    public final int position;
    public final ImageView imageView;

    public StatusImageClickListener(VideoStatusAdapter videoStatusAdapter, int i, ImageView imageView) {
        this.adapter = videoStatusAdapter;
        this.position = i;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
				VideoStatusAdapter.openPopupMenu(adapter,view,position,imageView);
    }
}
