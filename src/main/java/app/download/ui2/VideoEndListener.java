/*
 * Video lifecycle callback that keeps no reference to its activity and runs no code when a video
 * ends.
 */
package app.download.ui2;

import com.google.android.gms.ads.VideoController;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

public class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    public VideoEndListener(APP_DOWNLODPROFREACT downloadActivity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
