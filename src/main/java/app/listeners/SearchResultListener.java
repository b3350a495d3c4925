package app.listeners;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

import vendor.common.net.Result;

/**
 * Hands a successful response string unchanged to handleResponse on the browser, which this
 * listener keeps.
 */
public class SearchResultListener implements Result.SuccessCallback<String> {

    private final APP_BRAUSRACTII browser;

    public SearchResultListener(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public void onSuccess(String response) {
        APP_BRAUSRACTII.handleResponse(browser, response);
    }

}
