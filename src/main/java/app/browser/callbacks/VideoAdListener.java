/*
 * Relays callbacks of the base type h.l.b.d.a.c to C_Video_Activity: A and r only write debug log
 * lines, with r adding the error it receives, p finishes the activity, and B, w and z do nothing.
 */
package app.browser.callbacks;

import android.util.Log;

import com.C.Browser.Activity.C_Video_Activity;

public class VideoAdListener extends h.l.b.d.a.c {
    public final C_Video_Activity activity;

    public VideoAdListener(C_Video_Activity cVideoActivity) {
        this.activity = cVideoActivity;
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

    @Override
    public void z() {
    }
}
