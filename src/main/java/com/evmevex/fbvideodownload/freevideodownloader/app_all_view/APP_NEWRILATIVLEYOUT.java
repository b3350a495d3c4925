/*
 * RelativeLayout that acts as an album widget by handing its work to an AlbumViewHolder it creates
 * on construction. Every constructor leads to the three-argument one, which sets up the holder
 * with no cover and the untitled-album string. The holder owns the actual album view: activate and
 * deactivate swap that view's background drawable, and the cover and title setters pass straight
 * through. The browser controller stays null until setBrowserController is called, and that setter
 * copies it into both this view and the holder.
 */
package com.evmevex.fbvideodownload.freevideodownloader.app_all_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evmevex.fbvideodownload.freevideodownloader.R;

import app.download.ui.core.album.AlbumViewHolder;
import downloader.browser.app.core.album.AlbumWidget;
import downloader.browser.app.core.album.BrowserController;

public class APP_NEWRILATIVLEYOUT extends RelativeLayout implements AlbumWidget {

    /**
     * Owns the child album view that getAlbumView returns and that activate and deactivate
     * restyle.
     */
    public final AlbumViewHolder albumHelper;
    public BrowserController browserController;
    public final Context context;
    /**
     * Plain value held for callers through getFlag and setFlag; it starts at 0.
     */
    public int flag = 0;


    public APP_NEWRILATIVLEYOUT(final Context context) {
        this(context, null, 0);
    }

    public APP_NEWRILATIVLEYOUT(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APP_NEWRILATIVLEYOUT(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // No code before this line assigns browserController, so the holder is built with a null
        // controller; setBrowserController supplies the real one later.
        this.albumHelper = new AlbumViewHolder(context, this, this.browserController);
        albumHelper.setCover(null);
        albumHelper.setTitle(this.context.getString(R.string.album_untitled));
        albumHelper.browserController = this.browserController;
    }

    @Override
    public void activate() {
        // Active state uses the accent background drawable; deactivate puts back the transparent
        // one.
        albumHelper.albumView.setBackgroundResource(R.drawable.albumshpeaccnt);
    }


    @Override
    public void deactivate() {
        albumHelper.albumView.setBackgroundResource(R.drawable.albumshpetrans);
    }


    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public View getAlbumView() {
        return albumHelper.albumView;
    }

    @Override
    public void setAlbumCover(final Bitmap bitmap) {
        albumHelper.setCover(bitmap);
    }


    public void setAlbumTitle(final String title) {
        albumHelper.setTitle(title);
    }

    /**
     * Updates both references so the holder does not keep the controller it had before.
     */
    public void setBrowserController(BrowserController browserController) {
        this.browserController = browserController;
        albumHelper.browserController = this.browserController;
    }

}
