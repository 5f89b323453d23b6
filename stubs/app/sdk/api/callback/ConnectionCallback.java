// Stand-in for the VPN SDK's CompletableCallback under its readable name (app.sdk.api.callback.ConnectionCallback).
package app.sdk.api.callback;

import app.sdk.api.error.VpnError;

/**
 * End of a VPN start or stop.
 */
public interface ConnectionCallback {
    void onComplete();

    void onError(VpnError error);
}
