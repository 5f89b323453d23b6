package app.gallery;

import android.app.Activity;
import android.util.Log;

import com.C.Browser.FileManager.WhatsAppActivity;

import h.l.b.d.a.e_2;
import h.l.b.d.a.l_2;
import h.l.b.d.f.a.ui;

import java.util.Objects;

/**
 * Full-screen content callback that loads a new interstitial each time the shown one is dismissed,
 * so one is ready for the next show.
 */
public class FullScreenAdCallback extends l_2 {
    public final AdLoadCallback loadCallback;

    public FullScreenAdCallback(AdLoadCallback adLoadCallback) {
        this.loadCallback = adLoadCallback;
    }
    @Override
    public void a() {
        Log.i("ContentValues", "onAdDismissedFullScreenContent");
        // Code to be executed when fullscreen content is dismissed.
        WhatsAppActivity activity = loadCallback.activity;
        Activity hostActivity = loadCallback.hostActivity;
        // Fails fast before the load request if the stored activity is null.
        Objects.requireNonNull(activity);
        e_2.a builder = new e_2.a();
        // The new load callback carries the same activities, so the reload chain keeps repeating
        // on each dismissal.
        ui.a(hostActivity, "ca-app-pub-0000000000000000/0000000000",
                new e_2(builder), new AdLoadCallback(activity, hostActivity));

    }

    @Override
    public void b(h.l.b.d.a.a adErr) {
        Log.i("ContentValues", "onAdFailedToShowFullScreenContent");
        // Code to be executed when fullscreen content failed to show.
    }

    @Override
    public void c() {
        Log.i("ContentValues", "onAdShowedFullScreenContent");
        // Code to be executed when fullscreen content is shown.
    }
}
