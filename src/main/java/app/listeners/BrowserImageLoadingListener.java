/*
 * Image-loading listener for the browser's product adapter that ignores its adapter argument. Its
 * four overrides for start, completion, failure and cancellation all have empty bodies, so loading
 * events trigger nothing extra.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BrowserImageLoadingListener extends SimpleImageLoadingListener {
  public BrowserImageLoadingListener(APP_BRAUSRACTII.ProductAdapter adapter) {
  }

  @Override
  public void onLoadingStarted(String string, View view) {
  }

  @Override
  public void onLoadingComplete(String string, View view, Bitmap bitmap) {

  }

  @Override
  public void onLoadingFailed(String string, View view, FailReason failReason) {

  }

  @Override
  public void onLoadingCancelled(String string, View view) {

  }
}
