// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * Full-screen ad events. No ad loads here, so none of them is called.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
