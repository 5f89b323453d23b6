// Stand-in for Google Mobile Ads' VideoOptions and its Builder (obfuscated h.l.b.d.a.u).
package h.l.b.d.a;

/**
 * Video options of a native ad: whether video starts muted.
 */
public class u {
    public final boolean a;

    public u(a builder) {
        this.a = builder.a;
    }

    /** The builder; field {@code a} is startMuted, {@code a()} builds. */
    public static class a {
        public boolean a;

        public u a() {
            return new u(this);
        }
    }
}
