// Stand-in for Google Mobile Ads' AdListener (obfuscated h.l.b.d.a.c).
package h.l.b.d.a;

/**
 * Ad event callbacks: A loaded, B opened, p closed, r(LoadAdError) failed to load, w and z the
 * remaining events. All do nothing unless overridden.
 */
public abstract class c {
    public void A() {
    }

    public void B() {
    }

    public void p() {
    }

    public void r(n_2 error) {
    }

    public void w() {
    }

    public void z() {
    }
}
