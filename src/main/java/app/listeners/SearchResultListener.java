/*
 * Volley success listener that forwards the raw response string unchanged to loadProductsFor on
 * the browser activity, so all handling of the body happens there.
 */
package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import com.android.volley.Response;

public class SearchResultListener implements Response.Listener<String> {

    private final APP_BRAUSRACTII browser;

    public SearchResultListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onResponse(String response) {
        APP_BRAUSRACTII.loadProductsFor(browser, response);
    }

}
