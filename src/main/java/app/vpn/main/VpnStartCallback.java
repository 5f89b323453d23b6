/*
 * Acts on a Boolean result. When it is true, it builds a session config from fixed transports, a
 * bypass rule and the activity's country code, then starts the VPN with a VpnConnectCallback that
 * reports the outcome. A false result only shows a toast, and errors go to the main screen's
 * handler.
 */
package app.vpn.main;

import android.widget.Toast;

import com.C.Browser.BrowserMain;
import com.C.Browser.VPN.Activity.MainActivity;
import com.anchorfree.sdk.SessionConfig;

import app.sdk.api.callback.ResultCallback;
import app.sdk.api.error.VpnError;
import app.sdk.vpn.VpnProvider;
import app.sdk.vpn.VpnSessionClient;
import app.sdk.vpn.config.rules.BypassRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

public class VpnStartCallback implements ResultCallback {
    public final MainActivity activity;

    public VpnStartCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.sdk.api.callback.ResultCallback
    public void onFailure(VpnError vpnError) {
        MainActivity mainActivity = this.activity;
        mainActivity.handleError(vpnError);
    }

    @Override // app.sdk.api.callback.ResultCallback
    public void onSuccess(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // Three transport names are offered to the session, and the first is also set as the
            // default below.
            ArrayList<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            LinkedList<String> bypassHosts = new LinkedList<>();
            bypassHosts.add("*wtfismyip.com");
            VpnProvider vpnProvider = BrowserMain.vpnSdk.getVpn();
            SessionConfig.b builder = new SessionConfig.b();
            builder.d = "m_ui";
            // Clearing first leaves the builder holding exactly these three transports.
            builder.n.clear();
            builder.n.addAll(transports);
            builder.h_4 = "hydra";
            // The country code is read when this result arrives, so a choice made after the check
            // was sent is still used.
            builder.e = this.activity.countryCode;
            BypassRule bypassRule = new BypassRule("bypass", Collections.emptyMap(), bypassHosts);
            builder.b.add(bypassRule);
            SessionConfig config = builder.a();
            // Any VpnProvider that is not a VpnSessionClient throws ClassCastException here.
            VpnSessionClient vpnSessionClient = (VpnSessionClient) vpnProvider;
            vpnSessionClient.start(config, new VpnConnectCallback(this));
            return;
        }
        MainActivity mainActivity = this.activity;
        Toast.makeText(mainActivity, "Restart Orbit VPN", Toast.LENGTH_SHORT).show();
    }
}
