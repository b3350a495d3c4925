package app.gallery.ui;

import common.callback.ResultCallback;

import java.util.List;

public class ListResultConsumer implements ResultCallback {
    public ListResultConsumer(DownloadedVideoFragment downloadedVideoFragment) {

    }

    /**
     * Casts the result to List and keeps nothing. Any other type throws.
     */
    @Override
    public void onResult(Object object) {
        List videoList = (List) object;
    }
}
