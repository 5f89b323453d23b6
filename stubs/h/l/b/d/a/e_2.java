// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (obfuscated h.l.b.d.a.e_2).
package h.l.b.d.a;

/**
 * An ad request; {@code new e_2(new e_2.a())} is a plain request.
 */
public class e_2 {

    public e_2(a builder) {
    }

    /** The request builder. */
    public static class a {
    }
}
