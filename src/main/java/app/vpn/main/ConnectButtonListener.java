/*
 * Forwards each click on its view to the main screen's connect handler and ignores the clicked
 * view itself.
 */
package app.vpn.main;

import android.view.View;

import com.C.Browser.VPN.Activity.MainActivity;

public final class ConnectButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectButtonListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onConnectClick();
    }
}
