// Stand-in for Google Mobile Ads' legacy InterstitialAd (obfuscated h.l.b.d.a.m_2).
package h.l.b.d.a;

import android.content.Context;

/**
 * An interstitial that never loads: {@link #b} ends in the listener's failure callback,
 * {@link #a} answers false and {@link #f} shows nothing.
 */
public class m_2 {
    public String adUnitId;
    public c listener;

    public m_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads: the listener set by the time the load is answered gets the failure. */
    public void b(e_2 request) {
        // Unlike the real loadAd, an unset ad unit id passes.
        n_2.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.r(n_2.noFill());
                }
            }
        });
    }

    /** Sets the ad listener. */
    public void c(c listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void f() {
    }
}
