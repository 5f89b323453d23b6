// Stand-in for the VPN SDK's VpnException (obfuscated h.c.j.o.n_2).
package h.c.j.o;

/**
 * A failed VPN SDK call.
 */
public class n_2 extends Exception {

    public n_2(String message) {
        super(message);
    }
}
