// Stand-in for the VPN SDK's partner-API User (obfuscated h.c.d.c.i.d).
package h.c.d.c.i;

/**
 * The user a login hands back.
 */
public class d {
    public final String authMethod;

    public d(String authMethod) {
        this.authMethod = authMethod;
    }
}
