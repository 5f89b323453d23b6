// Stand-in for Google Mobile Ads' internal AdRequestParcel factory (obfuscated h.l.b.d.f.a.nk2).
package h.l.b.d.f.a;

import android.content.Context;

/**
 * {@code nk2.a(context, request)} readies a request for the loader; here the request itself.
 */
public class nk2 {

    public static vn2 a(Context context, vn2 request) {
        return request;
    }
}
