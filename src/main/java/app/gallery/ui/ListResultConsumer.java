/*
 * Casts each result to List and stores nothing; a result that is not a List throws
 * ClassCastException.
 */
package app.gallery.ui;

import app.fetch.ResultListener;

import java.util.List;

public class ListResultConsumer implements ResultListener {
    public ListResultConsumer(DownloadedVideoFragment downloadedVideoFragment) {

    }

    @Override
    public void onResult(Object object) {
        List videoList = (List) object;
    }
}
