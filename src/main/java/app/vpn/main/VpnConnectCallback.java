/*
 * Reports how a VPN start launched by VpnStartCallback ended, on that callback's activity. An
 * error shows a short toast. Success shows a toast, sets the status text, finishes the activity
 * and raises a stored connection count by one.
 */
package app.vpn.main;

import android.content.SharedPreferences;
import android.widget.Toast;

import app.sdk.api.callback.ConnectionCallback;
import app.sdk.api.error.VpnError;
import app.utils.storage.prefs.shared.PrefsHelper;

public class VpnConnectCallback implements ConnectionCallback {
    public final VpnStartCallback startCallback;

    public VpnConnectCallback(VpnStartCallback vpnStartCallback) {
        this.startCallback = vpnStartCallback;
    }

    @Override // app.sdk.api.callback.ConnectionCallback
    public void onError(VpnError vpnError) {
        VpnStartCallback vpnStartCallback = this.startCallback;
        // The error value is neither shown nor forwarded, so only a fixed message appears.
        Toast.makeText(vpnStartCallback.activity, "Error Connecting", Toast.LENGTH_SHORT).show();
    }

    @Override // app.sdk.api.callback.ConnectionCallback
    public void onComplete() {
        VpnStartCallback vpnStartCallback = this.startCallback;
        Toast.makeText(vpnStartCallback.activity, "VPN Connected", Toast.LENGTH_SHORT).show();
        vpnStartCallback.activity.statusView.setText("VPN Connected");
        // finish() only schedules the activity's close, so the count update below still runs.
        vpnStartCallback.activity.finish();
        // Count successful connections
        int count = PrefsHelper.getPrefs().getInt("countConnection", 0) + 1;
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putInt("countConnection", count);
        editor.apply();
    }
}
