/*
 * Ad listener that only logs: A() and r(error) write debug lines under the tag TAG, the other
 * overrides do nothing, and the constructor ignores its BrowserFragment.
 */
package app.ui.events;

import android.util.Log;

import h.l.b.d.a.c;
import h.l.b.d.a.n_2;

public class AdLoadLogger extends c {

    public AdLoadLogger(BrowserFragment browserFragment) {

    }

    @Override
    public void A() {
        Log.d("TAG", "onAdFailedToLoad: loded");
    }

    @Override
    public void B() {
    }

    @Override
    public void p() {
    }

    @Override
    public void r(n_2 error) {
        Log.d("TAG", "onAdFailedToLoad: google"+error);
    }

    @Override
    public void w() {
    }
}
