/*
 * Lists five onboarding slides in declaration order, each pairing a title string resource with its
 * layout resource.
 */
package app.download.ui;

import com.evmevex.fbvideodownload.freevideodownloader.R;

public enum OnboardingScreen {
    SCREEN1(R.string.app_name, R.layout.app_velkamslide1),
    SCREEN2(R.string.app_name, R.layout.app_velkamslide2),
    SCREEN3(R.string.app_name, R.layout.app_velkamslide3),
    SCREEN4(R.string.app_name, R.layout.app_velkamsllide4),
    SCREEN5(R.string.app_name, R.layout.app_velkamsllide5);

    /**
     * All five slides use the app name as the title. Both fields are public and not final, so
     * callers can reassign them on the shared constants.
     */
    public int titleResourceId;
    public int layoutResourceId;

    OnboardingScreen(int titleResourceId, int layoutResourceId) {
        this.titleResourceId = titleResourceId;
        this.layoutResourceId = layoutResourceId;
    }

    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }
}
