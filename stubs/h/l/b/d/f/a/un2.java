// Stand-in for Google Mobile Ads' internal AdRequest builder (obfuscated h.l.b.d.f.a.un2).
package h.l.b.d.f.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Request builder; {@link #d} holds the test device ids.
 */
public class un2 {
    public final Set<String> d = new HashSet<>();
}
