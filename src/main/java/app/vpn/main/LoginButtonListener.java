/*
 * On click, asks the VPN backend whether a user is logged in and leaves the reply to a
 * LoginCallback bound to the same main screen.
 */
package app.vpn.main;

import android.view.View;

import com.C.Browser.BrowserMain;
import com.C.Browser.VPN.Activity.MainActivity;

import java.util.Objects;

public final class LoginButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public LoginButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Throws NullPointerException before any backend request if no activity was given.
        Objects.requireNonNull(mainActivity);
        BrowserMain.vpnSdk.getBackend().isLoggedIn(new LoginCallback(mainActivity));
    }
}
