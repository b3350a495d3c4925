package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import vendor.common.net.RequestFailure;
import vendor.common.net.Result;

/**
 * Request failures are ignored here, and the activity argument is not stored.
 */
public class ResponseErrorListener implements Result.FailureCallback {
  public ResponseErrorListener(APP_BRAUSRACTII activity) {
  }

  @Override
  public void onFailure(RequestFailure error) {

  }
}
