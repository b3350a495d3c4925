/*
 * Volley error listener for the browser; its constructor ignores the activity, and onErrorResponse
 * drops every error.
 */
package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ResponseErrorListener implements Response.ErrorListener {
  public ResponseErrorListener(APP_BRAUSRACTII activity) {
  }

  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
