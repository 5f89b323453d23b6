// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import h.l.b.d.a.e_2;
import h.l.b.d.a.n_2;

/**
 * An interstitial. {@link #load} never loads one: the callback is told of the failure on the main
 * thread; {@link #show} shows nothing.
 */
public abstract class InterstitialAd {
    public FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, e_2 request,
                            final InterstitialAdLoadCallback callback) {
        // Always no fill, whatever ad unit or request.
        n_2.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(n_2.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
    }
}
