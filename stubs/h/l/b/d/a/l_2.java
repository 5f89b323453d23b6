// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated h.l.b.d.a.l_2).
package h.l.b.d.a;

/**
 * Full-screen ad events: a dismissed, b(AdError) failed to show, c showed.
 */
public abstract class l_2 {
    public void a() {
    }

    public void b(a error) {
    }

    public void c() {
    }
}
