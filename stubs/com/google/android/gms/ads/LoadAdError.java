// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

/**
 * Why an ad did not load: here always ERROR_CODE_NO_FILL (3), as no ad is ever filled.
 */
public class LoadAdError extends AdError {
    public final int code = 3;
    public final String message = "No fill.";

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
