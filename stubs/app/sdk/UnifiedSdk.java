// Stand-in for the VPN SDK's entry point and its backend (UnifiedSDK and Backend), the object behind BrowserMain.vpnSdk.
package app.sdk;

import android.os.Handler;
import android.os.Looper;

import app.sdk.api.callback.ResultCallback;
import app.sdk.data.model.country.CountryEntry;
import app.sdk.vpn.VpnProvider;
import app.sdk.vpn.VpnSessionClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The VPN SDK, which here is also its own backend ({@link #a()}, {@link #getBackend()}). No
 * sign-in service is rebuilt: an anonymous login succeeds and hands a User to the callback, and
 * {@link #isLoggedIn} answers whether a login succeeded. Callbacks arrive on the main thread.
 */
public class UnifiedSdk {
    /** The server countries the VPN offers. */
    public static final List<CountryEntry> COUNTRIES = Collections.unmodifiableList(Arrays.asList(
            new CountryEntry("us"), new CountryEntry("de"), new CountryEntry("gb"),
            new CountryEntry("fr"), new CountryEntry("in"), new CountryEntry("jp")));

    public boolean loggedIn;
    public final VpnSessionClient vpn = new VpnSessionClient();

    /** The backend. */
    public UnifiedSdk a() {
        return this;
    }

    /** The backend. */
    public UnifiedSdk getBackend() {
        return this;
    }

    /** The VPN. */
    public VpnProvider getVpn() {
        return vpn;
    }

    /** Logs in with the given method; the callback gets the User. */
    public void b(final h.c.d.c.d.a authMethod, final h.c.j.m.a callback) {
        loggedIn = true;
        post(new Runnable() {
            @Override
            public void run() {
                callback.b(new h.c.d.c.i.d(authMethod.type));
            }
        });
    }

    /** Answers a Boolean: whether a login succeeded. */
    public void isLoggedIn(final ResultCallback callback) {
        final boolean result = loggedIn;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
