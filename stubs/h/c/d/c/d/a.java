// Stand-in for the VPN SDK's partner-API AuthMethod (obfuscated h.c.d.c.d.a).
package h.c.d.c.d;

/**
 * How to sign in, such as "anonymous".
 */
public class a {
    public final String type;

    public a(String type) {
        this.type = type;
    }
}
