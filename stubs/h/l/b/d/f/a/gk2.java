// Stand-in for Google Mobile Ads' internal wrapper of AdListener (obfuscated h.l.b.d.f.a.gk2).
package h.l.b.d.f.a;

import h.l.b.d.a.c;

/**
 * Holds the ad listener of a native ad loader.
 */
public class gk2 {
    public final c a;

    public gk2(c listener) {
        this.a = listener;
    }
}
