/*
 * Relays callbacks of the base type h.l.b.d.a.c to ActivityWebviewTop: A and r only write debug
 * log lines, with r adding the error it receives, p finishes the activity, and B and w do nothing.
 */
package app.browser.callbacks;

import android.util.Log;

import com.C.Browser.Activity.ActivityWebviewTop;

public class ActivityAdListener extends h.l.b.d.a.c {
    public final ActivityWebviewTop activity;

    public ActivityAdListener(ActivityWebviewTop activityWebviewTop) {
        this.activity = activityWebviewTop;
    }

    @Override
    public void A() {
        Log.d("webact", "onAdFailedToLoad: loded");
    }

    @Override
    public void B() {
    }

    @Override
    public void p() {
        this.activity.finish();
    }

    @Override
    public void r(h.l.b.d.a.n_2 error) {
        Log.d("webact", "onAdFailedToLoad: google" + error);
    }

    @Override
    public void w() {
    }
}
