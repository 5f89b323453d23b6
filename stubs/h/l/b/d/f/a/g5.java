// Stand-in for Google Mobile Ads' internal UnifiedNativeAd implementation (obfuscated h.l.b.d.f.a.g5).
package h.l.b.d.f.a;

import android.graphics.drawable.Drawable;

import h.l.b.d.a.w.k_2;

/**
 * A native ad with its icon {@link #c} (whose drawable is {@code c.b_3}).
 */
public abstract class g5 extends k_2 {
    public Icon c;

    /** An ad image. */
    public static class Icon {
        public Drawable b_3;
    }
}
