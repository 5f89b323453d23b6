package app.vpn.main;

import android.widget.Toast;

import com.C.Browser.VPN.Activity.MainActivity;

import app.sdk.api.callback.ConnectionCallback;
import app.sdk.api.error.VpnError;

/**
 * Reports the end of a VPN stop request and refreshes the status; errors go to the activity's
 * shared handler.
 */
public class VpnDisconnectCallback implements ConnectionCallback {
    public final MainActivity activity;

    public VpnDisconnectCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.sdk.api.callback.ConnectionCallback
    public void onError(VpnError vpnError) {
        this.activity.handleError(vpnError);
    }

    @Override // app.sdk.api.callback.ConnectionCallback
    public void onComplete() {
        MainActivity mainActivity = this.activity;
        Toast.makeText(mainActivity, "VPN Disconnect", Toast.LENGTH_SHORT).show();
        MainActivity.updateUi(mainActivity);
    }
}
