// Stand-in for Google Mobile Ads' internal client singletons (obfuscated h.l.b.d.f.a.kl2).
package h.l.b.d.f.a;

/**
 * Holds the client broker: {@code kl2.j.b}.
 */
public class kl2 {
    public static final kl2 j = new kl2();

    public final zk2 b = new zk2();
}
