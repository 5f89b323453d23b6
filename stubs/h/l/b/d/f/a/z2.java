// Stand-in for Google Mobile Ads' internal NativeAdOptionsParcel (obfuscated h.l.b.d.f.a.z2).
package h.l.b.d.f.a;

import h.l.b.d.a.w.d;

/**
 * Carries the native ad options to the loader builder.
 */
public class z2 {
    public final d a;

    public z2(d options) {
        this.a = options;
    }
}
