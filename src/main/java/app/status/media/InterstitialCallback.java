/*
 * Listener set on a loaded ad by AdLoadCallback. Each of its three overrides logs a fixed message
 * under the tag ContentValues. a() also calls ui.a with the owner's activity, the unit id, a new
 * e_2 and a new AdLoadCallback for that same activity.
 */
package app.status.media;

import android.app.Activity;
import android.util.Log;

import h.l.b.d.a.e_2;
import h.l.b.d.a.l_2;
import h.l.b.d.f.a.ui;

public class InterstitialCallback extends l_2 {
    final public AdLoadCallback owner;

    public InterstitialCallback(AdLoadCallback owner) {

        this.owner = owner;
    }

    @Override
    public void a() {
        Log.i("ContentValues", "onAdDismissedFullScreenContent");
        Activity activity = owner.activity;
        ui.a(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(new e_2.a()), new AdLoadCallback(activity));
    }

    @Override
    public void b(h.l.b.d.a.a aError) {
        Log.i("ContentValues", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void c() {
        Log.i("ContentValues", "onAdShowedFullScreenContent");
    }
}
