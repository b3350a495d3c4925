/*
 * Hands a fetch result, read as a List, to the activity's showDownloads along with the activity
 * itself.
 */
package app.download.ui2;

import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

import app.fetch.ResultListener;
import app.util.CommonUtils;

import java.util.List;

public class ActivityListCallback implements ResultListener {

    public final APP_DOWNLODPROFREACT activity;

    public ActivityListCallback(APP_DOWNLODPROFREACT downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onResult(Object obj) {
        // Any result that is not a List fails this cast, and a null result fails at size() on the
        // next line.
        List list = (List) obj;
        CommonUtils.newBuilder("===000===").append(list.size()).toString();
        activity.showDownloads(activity, list);
    }
}
