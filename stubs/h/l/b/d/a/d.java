// Stand-in for Google Mobile Ads' AdLoader (obfuscated h.l.b.d.a.d), as built from its internals.
package h.l.b.d.a;

import android.content.Context;

import h.l.b.d.f.a.yl2;

/**
 * A native ad loader: {@code b.T4(nk2.a(a_4, request))} loads.
 */
public class d {
    public final Context a_4;
    public final yl2 b;

    public d(Context context, yl2 loader) {
        this.a_4 = context;
        this.b = loader;
    }
}
