/*
 * Image-loading listener whose start, failure, completion and cancel callbacks are all empty, so
 * attaching it adds no behaviour beyond SimpleImageLoadingListener. The exit_screen.AdAdapter
 * passed to the constructor is neither stored nor used.
 */
package app.download.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.exit_screen;

public class ImageLoadListenerAdapter extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    public ImageLoadListenerAdapter(exit_screen.AdAdapter adAdapter) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
    
}
