/*
 * Stand-in for the ads SDK's AdRequest (play-services-ads is not served): a request for one ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
