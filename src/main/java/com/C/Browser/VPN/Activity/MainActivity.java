/*
 * Keeps the VPN screen in step with the shared VpnSessionClient from BrowserMain.vpnSdk: the
 * connect button toggles the session through onConnectClick, and the country button goes through
 * LoginButtonListener. The country code is kept in countryCode and turned into a display name.
 * onActivityResult takes a new code from request 1200 and stops a running session before
 * refreshing. onResume and onPause flip the active flag, and both the status check on resume and
 * updateUi hand the activity over wrapped in ServerStatusCallback.
 */
package com.C.Browser.VPN.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;

import app.sdk.api.error.VpnError;
import app.sdk.vpn.VpnSessionClient;
import app.utils.storage.prefs.shared.PrefsHelper;
import app.vpn.main.ConnectButtonListener;
import app.vpn.main.LoginButtonListener;
import app.vpn.main.ResetCallback;
import app.vpn.main.StatusCallback;
import app.vpn.main.StatusRefreshRunnable;
import app.vpn.main.VpnDisconnectCallback;
import app.vpn.main.VpnStartCallback;

import java.util.Locale;

/**
 * The VPN screen: connects or disconnects the VPN, picks the server country
 * ({@link CountryListActivity}, request 1200) and shows the status, location and flag.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * True only between onResume and onPause.
     */
    public boolean active;
    /**
     * Empty until setCountry runs; an empty code means no country is chosen, and locationName is
     * then null.
     */
    public String countryCode = "";
    public String locationName;
    public TextView locationView;
    public ImageView flagView;
    public TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn);
        locationView = findViewById(R.id.vpnLocation);
        flagView = findViewById(R.id.vpnFlag);
        statusView = findViewById(R.id.vpnStatus);
        findViewById(R.id.vpnConnect).setOnClickListener(new ConnectButtonListener(this));
        findViewById(R.id.vpnCountry).setOnClickListener(new LoginButtonListener(this));
        // The code saved under "simage" defaults to the empty string, so a first start gives no
        // location name rather than a null code.
        setCountry(PrefsHelper.getPrefs().getString("simage", ""));
        updateUi(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // The login is checked on every resume, with a ServerStatusCallback for this activity
        // wrapped in StatusCallback.
        BrowserMain.vpnSdk.getBackend().isLoggedIn(new StatusCallback(new ServerStatusCallback(this)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    /** Connects when the VPN is off (after the login check), else stops it. */
    public void onConnectClick() {
        VpnSessionClient vpn = (VpnSessionClient) BrowserMain.vpnSdk.getVpn();
        // connected is read from the session client itself, so the choice follows its current
        // state rather than a flag kept here.
        if (vpn.connected) {
            vpn.stop(new VpnDisconnectCallback(this));
        } else {
            BrowserMain.vpnSdk.getBackend().isLoggedIn(new VpnStartCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1200 with RESULT_OK and a non-null intent is handled; a cancelled pick
        // keeps the current country.
        if (requestCode == 1200 && resultCode == RESULT_OK && data != null) {
            setCountry(data.getStringExtra("country"));
            VpnSessionClient vpn = (VpnSessionClient) BrowserMain.vpnSdk.getVpn();
            // A running session is on the old server: stop it, then show the new choice.
            if (vpn.connected) {
                vpn.stop(new ResetCallback(new ServerResetCallback(this)));
            } else {
                updateUi(this);
            }
        }
    }

    private void setCountry(String code) {
        countryCode = code;
        // A Locale with an empty language and the code as its country gives the country's name in
        // the device language. For example, "de" gives "Germany" on an English device.
        locationName = code.isEmpty() ? null : new Locale("", code).getDisplayCountry();
    }

    public void handleError(VpnError vpnError) {
        Log.w("VPN", vpnError);
        showMessage("VPN error: " + vpnError.getMessage());
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the status, the location label and the flag of the chosen country. */
    public static void updateUi(MainActivity activity) {
        // The status text comes from the session's connected field at call time. The rest of the
        // refresh is done by a StatusRefreshRunnable, run on the UI thread with a
        // ServerStatusCallback for this activity.
        boolean connected = ((VpnSessionClient) BrowserMain.vpnSdk.getVpn()).connected;
        activity.statusView.setText(connected ? "VPN Connected" : "VPN Disconnected");
        activity.runOnUiThread(new StatusRefreshRunnable(new ServerStatusCallback(activity)));
    }

    /** The activity that a server reset reports to. */
    public static class ServerResetCallback {
        public final MainActivity activity;

        public ServerResetCallback(MainActivity activity) {
            this.activity = activity;
        }
    }

    /** The activity whose status a lookup refreshes. */
    public static class ServerStatusCallback {
        public final MainActivity activity;

        public ServerStatusCallback(MainActivity activity) {
            this.activity = activity;
        }
    }
}
