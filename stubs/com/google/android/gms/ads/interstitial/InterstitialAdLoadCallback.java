// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;

import h.l.b.d.a.n_2;

/**
 * Load result of an interstitial: onAdLoaded(ad) or onAdFailedToLoad(error).
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
