// Stand-in for Google Mobile Ads' rewarded.RewardItem (obfuscated h.l.b.d.a.e0.a).
package h.l.b.d.a.e0;

/**
 * The reward of a rewarded ad.
 */
public interface a {
}
