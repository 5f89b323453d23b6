// Stand-in for Google Mobile Ads' internal client API broker (obfuscated h.l.b.d.f.a.zk2).
package h.l.b.d.f.a;

/**
 * The ads client broker; {@link fl2} asks it for a loader builder.
 */
public class zk2 {
}
