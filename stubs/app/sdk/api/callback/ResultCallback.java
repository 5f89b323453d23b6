// Stand-in for the VPN SDK's Callback<T> under its readable name (app.sdk.api.callback.ResultCallback).
package app.sdk.api.callback;

import app.sdk.api.error.VpnError;

/**
 * Result of a VPN SDK call.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(VpnError error);
}
