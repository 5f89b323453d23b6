// Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads.AdError, obfuscated h.l.b.d.a.a).
package h.l.b.d.a;

/**
 * An ad error: code {@link #a}, message {@link #b}, domain {@link #c}.
 */
public class a {
    public final int a;
    public final String b;
    public final String c;

    public a(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\", \"Domain\": \"" + c + "\" }";
    }
}
