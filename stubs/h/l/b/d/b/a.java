// Stand-in for Google Mobile Ads' merged static helpers (obfuscated h.l.b.d.b.a).
package h.l.b.d.b;

import android.util.Log;

/**
 * o checks a reference is not null, E2 logs a warning, y2 logs an error.
 */
public class a {

    public static Object o(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void E2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void y2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
