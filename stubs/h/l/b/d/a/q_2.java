// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (obfuscated h.l.b.d.a.q_2).
package h.l.b.d.a;

/**
 * Told when the user earns the reward of a rewarded ad.
 */
public interface q_2 {
    void a(h.l.b.d.a.e0.a reward);
}
