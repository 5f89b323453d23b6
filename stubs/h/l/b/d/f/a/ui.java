// Stand-in for Google Mobile Ads' full-screen (rewarded interstitial) ad (obfuscated h.l.b.d.f.a.ui).
package h.l.b.d.f.a;

import android.app.Activity;
import android.content.Context;

import h.l.b.d.a.e_2;
import h.l.b.d.a.l_2;
import h.l.b.d.a.n_2;
import h.l.b.d.a.q_2;

/**
 * A full-screen ad. {@link #a} never loads one: it ends in the callback's failure; {@link #b}
 * shows nothing. {@code c.d} is the full-screen content callback.
 */
public class ui {
    public final Content c = new Content();

    /** Loads an ad: the callback is told of the failure. */
    public static void a(Context context, String adUnitId, e_2 request, final h.l.b.d.a.f0.a callback) {
        // Always no fill, whatever ad unit or request.
        n_2.post(new Runnable() {
            @Override
            public void run() {
                callback.a(n_2.noFill());
            }
        });
    }

    /** Shows the ad. */
    public void b(Activity activity, q_2 rewardListener) {
    }

    /** Holds the full-screen content callback {@link #d}. */
    public static class Content {
        public l_2 d;
    }
}
