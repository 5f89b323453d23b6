// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

/**
 * An ad request; {@code new AdRequest.Builder().build()} is a plain request.
 */
public class AdRequest {

    /** The request builder. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
