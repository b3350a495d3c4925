// Stand-in for Google Mobile Ads that never has an ad: every load ends in onAdFailedToLoad.
package com.google.android.gms.ads;

/** Belongs to a loaded ad; none is ever loaded here. */
public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
