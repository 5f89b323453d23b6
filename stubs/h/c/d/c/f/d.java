// Stand-in for the VPN SDK's partner-API Country (obfuscated h.c.d.c.f.d).
package h.c.d.c.f;

/**
 * A server country; {@link #a()} is its ISO code, such as "us".
 */
public class d {
    public final String code;

    public d(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }
}
