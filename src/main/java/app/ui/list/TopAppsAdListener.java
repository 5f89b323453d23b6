/*
 * Ad callback for the TopApps screen. A() and r() only write debug lines under the "webact" tag,
 * p() finishes the TopApps activity, and the other three do nothing.
 */
package app.ui.list;

import android.util.Log;

import com.C.Browser.AddButton.TopApps;

import h.l.b.d.a.c;
import h.l.b.d.a.n_2;

public class TopAppsAdListener extends c {

    public final TopApps activity;

    public TopAppsAdListener(TopApps activity) {
        this.activity = activity;
    }

    @Override
    public void A() {
        Log.d("webact", "onAdFailedToLoad: loded");
    }

    @Override
    public void r(n_2 error) {

        // The error is added to the message through its toString.
        Log.d("webact", "onAdFailedToLoad: google" + error);
    }

    @Override
    public void z() {
    }

    @Override
    public void w() {
    }

    @Override
    public void p() {
        activity.finish();
    }

    @Override
    public void B() {
    }
}
