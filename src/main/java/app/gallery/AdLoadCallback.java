/*
 * Handles the two callbacks of an ad load. One logs field b of its argument. The other stores the
 * loaded object in a static on WhatsAppActivity and attaches a FullScreenAdCallback to it, whose
 * a() starts a new load with a new instance of this class.
 */
package app.gallery;

import android.app.Activity;
import android.util.Log;

import com.C.Browser.FileManager.WhatsAppActivity;

import h.l.b.d.a.n_2;
import h.l.b.d.f.a.ui;

public class AdLoadCallback extends h.l.b.d.a.f0.a {
    public final WhatsAppActivity activity;
    public final Activity hostActivity;

    public AdLoadCallback(WhatsAppActivity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public void a(n_2 loadAdErr) {
        Log.e("error while load ad", loadAdErr.b);
    }

    @Override
    public void b(ui interstitialAd) {
        WhatsAppActivity.interstitialAd = interstitialAd;
        FullScreenAdCallback contentCallback = new FullScreenAdCallback(this);
        interstitialAd.c.d = contentCallback;

    }
}
