/*
 * Handles the end of a connection reset for the main screen held by the given ServerResetCallback.
 * Both outcomes refresh the UI, and an error also clears the country code before it is reported.
 */
package app.vpn.main;

import com.C.Browser.VPN.Activity.MainActivity;

import app.sdk.api.callback.ConnectionCallback;
import app.sdk.api.error.VpnError;

public class ResetCallback implements ConnectionCallback {
    public final MainActivity.ServerResetCallback callback;

    public ResetCallback(MainActivity.ServerResetCallback serverResetCallback) {
        this.callback = serverResetCallback;
    }

    @Override // app.sdk.api.callback.ConnectionCallback
    public void onError(VpnError vpnError) {
        // Cleared before updateUi runs, so that refresh already sees the blank code.
        this.callback.activity.countryCode = "";
        MainActivity.updateUi(this.callback.activity);
        this.callback.activity.handleError(vpnError);
    }

    @Override // app.sdk.api.callback.ConnectionCallback
    public void onComplete() {
        MainActivity.updateUi(this.callback.activity);
    }
}
