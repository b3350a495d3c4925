/*
 * Handler callback that finishes the browser activity when it receives a message whose what is
 * 111; other messages are ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_BRAUSRACTII;

public class FinishMessageHandler implements Handler.Callback {
    private final APP_BRAUSRACTII browser;

    public FinishMessageHandler(APP_BRAUSRACTII browser) {
        this.browser = browser;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 111) {
            browser.finish();
        }
        // Returning false lets the Handler's own handleMessage still run for every message,
        // including 111.
        return false;
    }
}
