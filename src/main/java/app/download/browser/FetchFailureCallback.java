package app.download.browser;

import app.download.ui2.SelectionCallback;

/**
 * Sheet callback for a page in which VideoFetchTask found nothing: the sheet lists no file, and
 * when it is done the handler's fallback takes over.
 */
public class FetchFailureCallback implements SelectionCallback {
    public final VideoFetchHandler handler;

    public FetchFailureCallback(VideoFetchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismissed() {
        handler.fallback.onFetchFailed();
    }

    @Override
    public void onItemSelected(String label) {
    }
}
