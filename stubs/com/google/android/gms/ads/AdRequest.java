// Stand-in for Google Mobile Ads that never has an ad: every load ends in onAdFailedToLoad.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The answer to every request here: there is no ad to fill it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
