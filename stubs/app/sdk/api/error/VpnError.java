// Stand-in for the VPN SDK's VpnException under its readable name (app.sdk.api.error.VpnError).
package app.sdk.api.error;

/**
 * A failed VPN SDK call.
 */
public class VpnError extends Exception {

    public VpnError(String message) {
        super(message);
    }
}
