/*
 * Inflates one tab tile and routes its clicks to the browser controller. The tile and its close
 * mark share this one listener, so onClick tells them apart by view id: the close mark removes the
 * owning album, and any other click shows it.
 */
package app.download.ui.core.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import downloader.browser.app.core.album.AlbumWidget;
import downloader.browser.app.core.album.BrowserController;

/**
 * The tile of one tab in the tab switcher: its cover and title. A tap shows the tab, the close
 * mark closes it.
 */
public class AlbumViewHolder implements View.OnClickListener {
    public final AlbumWidget owner;
    /**
     * Not final, unlike the other fields, so the controller can be replaced after construction.
     */
    public BrowserController browserController;
    public final View albumView;
    public final ImageView coverView;
    public final TextView titleView;

    public AlbumViewHolder(Context context, AlbumWidget owner, BrowserController browserController) {
        this.owner = owner;
        this.browserController = browserController;
        // Inflated with no parent and not attached, so the caller must add albumView to a
        // container, and its root layout params are dropped.
        this.albumView = LayoutInflater.from(context).inflate(R.layout.app_album_tile, null, false);
        this.coverView = (ImageView) albumView.findViewById(R.id.album_cover);
        this.titleView = (TextView) albumView.findViewById(R.id.album_title);
        albumView.setOnClickListener(this);
        albumView.findViewById(R.id.album_close).setOnClickListener(this);
    }

    public void setCover(Bitmap bitmap) {
        coverView.setImageBitmap(bitmap);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View view) {
        // The close mark has its own listener, so a tap on it reaches here with its id and does
        // not also count as a tap on the tile.
        if (view.getId() == R.id.album_close) {
            browserController.removeAlbum(owner);
        } else {
            browserController.showAlbum(owner, true);
        }
    }
}
