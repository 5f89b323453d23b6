/*
 * Turns a server status reply into a UI refresh. Success and failure each post a runnable to the
 * main screen's UI thread, and both runnables redraw the same name and flag. The error value
 * itself is not read.
 */
package app.vpn.main;

import com.C.Browser.VPN.Activity.MainActivity;

import app.sdk.api.callback.ResultCallback;
import app.sdk.api.error.VpnError;

public class StatusCallback implements ResultCallback {
    public final MainActivity.ServerStatusCallback callback;

    public StatusCallback(MainActivity.ServerStatusCallback serverCallback) {
        this.callback = serverCallback;
    }

    @Override // app.sdk.api.callback.ResultCallback
    public void onFailure(VpnError vpnError) {
        // Posting through runOnUiThread lets the reply arrive on any thread while the views are
        // touched only on the UI thread.
        this.callback.activity.runOnUiThread(new ShowStatusUiRunnable(this));
    }

    @Override // app.sdk.api.callback.ResultCallback
    public void onSuccess(Object obj) {
        this.callback.activity.runOnUiThread(new ShowStatusRunnable(this));
    }
}
