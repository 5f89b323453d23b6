// Stand-in for Google Mobile Ads' LoadAdError (obfuscated h.l.b.d.a.n_2).
package h.l.b.d.a;

import android.os.Handler;
import android.os.Looper;

/**
 * The error every ad load ends with here: no ad service is rebuilt, so no ad is ever filled.
 */
public class n_2 extends a {

    public n_2(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** ERROR_CODE_NO_FILL, as the ad service reports a request it has no ad for. */
    public static n_2 noFill() {
        return new n_2(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Ad callbacks arrive on the main thread, after the load call has returned. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
