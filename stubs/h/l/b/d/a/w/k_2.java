// Stand-in for Google Mobile Ads' formats.UnifiedNativeAd (obfuscated h.l.b.d.a.w.k_2).
package h.l.b.d.a.w;

/**
 * A loaded native ad. None is ever made here, as no ad loads.
 */
public abstract class k_2 {
    /** destroy() */
    public abstract void a();

    /** getAdvertiser() */
    public abstract String b();

    /** getBody() */
    public abstract String c();

    /** getCallToAction() */
    public abstract String d();

    /** getHeadline() */
    public abstract String e();

    /** getStarRating() */
    public abstract Double h();

    /** getVideoController() */
    public abstract Object j();

    /** OnUnifiedNativeAdLoadedListener: d(ad) is told of a loaded ad. */
    public interface a {
        void d(k_2 ad);
    }
}
