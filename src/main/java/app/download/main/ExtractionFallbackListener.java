package app.download.main;

import app.download.ui2.SelectionCallback;

/**
 * Sheet callback for a page in which VideoInfoFetchTask found nothing either: the sheet lists no
 * file, and when it is done the failure is reported.
 */
public class ExtractionFallbackListener implements SelectionCallback {
    public final QualityResultHandler handler;

    public ExtractionFallbackListener(QualityResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismissed() {
        handler.listener.onFailed();
    }

    @Override
    public void onItemSelected(String label) {
    }
}
