package app.download.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.exit_screen;

/**
 * The adapter argument is not kept, and every load callback is empty, so image load events have no
 * effect here.
 */
public class ImageLoadListenerAdapter extends d.f.a.b.f.b_2 {
    public ImageLoadListenerAdapter(com.evmevex.fbvideodownload.freevideodownloader.AdAdapter adAdapter) {
    }

    @Override
    public void b(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, d.f.a.b.a.b_2 failReason) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void a(String imageUri, View view) {
    }
    
}
