/*
 * Callback for an ad request: the n_2 override logs the error's b field, and the ui override
 * stores the object in StatusActivity.interstitialAd and sets its c.d to an InterstitialCallback
 * that holds this object.
 */
package app.status.media;

import android.app.Activity;
import android.util.Log;

import com.C.Browser.Status.StatusActivity;

import h.l.b.d.a.n_2;
import h.l.b.d.f.a.ui;

final public class AdLoadCallback extends h.l.b.d.a.f0.a {
    final public Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(n_2 iError) {
        Log.e("error while load ad", iError.b);
    }

    @Override
    public void b(ui interstitialAd) {
        StatusActivity.interstitialAd = interstitialAd;
        InterstitialCallback callback = new InterstitialCallback(this);
        interstitialAd.c.d = callback;
    }
}
