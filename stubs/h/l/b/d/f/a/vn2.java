// Stand-in for Google Mobile Ads' internal AdRequest (obfuscated h.l.b.d.f.a.vn2).
package h.l.b.d.f.a;

import java.util.Set;

/**
 * An ad request built from {@link un2}.
 */
public class vn2 {
    public final Set<String> testDevices;

    public vn2(un2 builder) {
        this.testDevices = builder.d;
    }
}
