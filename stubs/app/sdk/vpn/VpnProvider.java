// Stand-in for the VPN SDK's VPN handle under its readable name (app.sdk.vpn.VpnProvider).
package app.sdk.vpn;

/**
 * The VPN, as {@code BrowserMain.vpnSdk.getVpn()} returns it; it is a {@link VpnSessionClient}.
 */
public interface VpnProvider {
}
