/*
 * Hands a fetch result, read as a List, to the activity's updateDownloads along with the activity,
 * where ActivityListCallback calls showDownloads instead.
 */
package app.download.ui2;

import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

import app.fetch.ResultListener;

import java.util.List;

public class DownloadListCallback implements ResultListener {

    public final APP_DOWNLODPROFREACT activity;

    public DownloadListCallback(APP_DOWNLODPROFREACT downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onResult(Object obj) {
        // A null result passes this cast and reaches updateDownloads as null.
        List list = (List) obj;
        activity.updateDownloads(activity, list);
    }
}
