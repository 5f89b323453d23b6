// Stand-in for Google Mobile Ads' internal call that creates an ad loader builder (obfuscated h.l.b.d.f.a.fl2).
package h.l.b.d.f.a;

import android.content.Context;

/**
 * {@code new fl2(client, context, adUnitId, adapters).b(context, false)} gives the loader builder.
 */
public class fl2 {
    public final String adUnitId;

    public fl2(zk2 client, Context context, String adUnitId, db adapters) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new yl2();
    }
}
