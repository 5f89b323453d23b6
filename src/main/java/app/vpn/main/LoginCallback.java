/*
 * Handles the reply to the logged-in check. An error goes to the main screen's shared handler. A
 * true answer opens the country list for a result, and a false one shows a message.
 */
package app.vpn.main;

import android.content.Intent;

import com.C.Browser.VPN.Activity.CountryListActivity;
import com.C.Browser.VPN.Activity.MainActivity;

import app.sdk.api.callback.ResultCallback;
import app.sdk.api.error.VpnError;

public class LoginCallback implements ResultCallback {
    public final MainActivity activity;

    public LoginCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.sdk.api.callback.ResultCallback
    public void onFailure(VpnError vpnError) {
        this.activity.handleError(vpnError);
    }

    @Override // app.sdk.api.callback.ResultCallback
    public void onSuccess(Object obj) {
        // The result is cast to Boolean before the active check, so a non-Boolean result throws
        // even on an inactive screen.
        Boolean loggedIn = (Boolean) obj;
        // Skips all UI work once the screen is inactive, so a late reply neither opens a screen
        // nor shows a message.
        if (this.activity.active) {
            if (loggedIn.booleanValue()) {
                this.activity.startActivityForResult(new Intent(this.activity, CountryListActivity.class), 1200);
                return;
            }
            MainActivity mainActivity = this.activity;
            mainActivity.showMessage("Login please");
        }
    }
}
