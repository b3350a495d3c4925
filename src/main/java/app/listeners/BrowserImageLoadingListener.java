package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import vendor.images.loading.core.listener.ImageLoadCallbackAdapter;
import vendor.images.loading.core.model.ImageLoadFailReason;

/**
 * All four image-load callbacks are empty, so no outcome of a load changes anything here, and the
 * adapter argument is not kept.
 */
public class BrowserImageLoadingListener extends ImageLoadCallbackAdapter {
  public BrowserImageLoadingListener(APP_BRAUSRACTII.ImageAdapter adapter) {
  }

  @Override
  public void onLoadStarted(String string, View view) {
  }

  @Override
  public void onLoadComplete(String string, View view, Bitmap bitmap) {

  }

  @Override
  public void onLoadFailed(String string, View view, ImageLoadFailReason failReason) {

  }

  @Override
  public void onLoadCancelled(String string, View view) {

  }
}
