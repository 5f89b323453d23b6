// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (obfuscated h.l.b.d.a.f0.a).
package h.l.b.d.a.f0;

import h.l.b.d.a.n_2;
import h.l.b.d.f.a.ui;

/**
 * Load result of a full-screen ad: a(LoadAdError) failed, b(ad) loaded.
 */
public abstract class a {
    public void a(n_2 error) {
    }

    public void b(ui ad) {
    }
}
