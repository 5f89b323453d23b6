// Stand-in for Google Mobile Ads' formats.NativeAdOptions and its Builder (obfuscated h.l.b.d.a.w.d).
package h.l.b.d.a.w;

import h.l.b.d.a.u;

/**
 * Native ad options: the video options.
 */
public class d {
    public final u e;

    public d(a builder) {
        this.e = builder.e;
    }

    /** The builder; field {@code e} is the video options, {@code a()} builds. */
    public static class a {
        public u e;

        public d a() {
            return new d(this);
        }
    }
}
