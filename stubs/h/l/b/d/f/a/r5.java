// Stand-in for Google Mobile Ads' internal wrapper of OnUnifiedNativeAdLoadedListener (obfuscated h.l.b.d.f.a.r5).
package h.l.b.d.f.a;

import h.l.b.d.a.w.k_2;

/**
 * Holds the listener told of a loaded native ad.
 */
public class r5 {
    public final k_2.a a;

    public r5(k_2.a listener) {
        this.a = listener;
    }
}
