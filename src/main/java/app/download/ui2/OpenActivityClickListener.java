/*
 * A click on any view starts APP_DOWNLACTITU from the held activity; the clicked view is not used.
 */
package app.download.ui2;

import android.content.Intent;
import android.view.View;

import com.evmevex.fbvideodownload.freevideodownloader.app_design.APP_DOWNLACTITU;
import com.evmevex.fbvideodownload.freevideodownloader.app_forgot_password.APP_DOWNLODPROFREACT;

public class OpenActivityClickListener implements View.OnClickListener {

    /**
     * Serves both as the intent's context and as the activity that starts the new screen.
     */
    public final APP_DOWNLODPROFREACT activity;

    public OpenActivityClickListener(APP_DOWNLODPROFREACT downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, APP_DOWNLACTITU.class);
        activity.startActivity(intent);
    }
}
