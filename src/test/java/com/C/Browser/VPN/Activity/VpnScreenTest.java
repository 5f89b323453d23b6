/*
 * Tests the VPN screen (this package's MainActivity) against the SDK object on BrowserMain.vpnSdk,
 * whose login flag decides whether country choice and connect work. Its VpnSessionClient only
 * records start and stop and posts completions to the main looper, so each click is followed by
 * idle(). The tests cover opening the screen from the browser's tabs button, and choosing a
 * country through CountryListActivity under request code 1200. They also cover connecting and
 * disconnecting with a connection count, refreshing the location on resume, and showing an SDK
 * error.
 */
package com.C.Browser.VPN.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.BrowserMain;
import com.C.Browser.R;
import com.C.Browser.Activity.WebWebActivity;

import app.sdk.api.error.VpnError;
import app.sdk.vpn.VpnSessionClient;
import app.utils.storage.prefs.shared.PrefsHelper;
import app.vpn.main.ResetCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VpnScreenTest {

    /**
     * UnifiedSdk and VpnSessionClient post their callbacks to the main looper; without idling,
     * assertions would see state from before those callbacks ran.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity open() {
        // setup() takes the screen through create, start and resume; the idle that follows lets
        // posted answers such as isLoggedIn arrive.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int flag(MainActivity activity) {
        // Compares by the resource id the flag drawable came from rather than by its pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.vpnFlag)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsButtonOpensVpnScreen() {
        WebWebActivity web = Robolectric.buildActivity(WebWebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"))).setup().get();
        web.findViewById(R.id.imgtabs).performClick();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity vpn = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("VPN Disconnected", text(vpn, R.id.vpnStatus));
    }

    @Test
    public void chosenCountryIsSavedAndShown() {
        // Sets the flag directly; isLoggedIn then answers true without any login call.
        BrowserMain.vpnSdk.loggedIn = true;
        MainActivity vpn = open();
        vpn.findViewById(R.id.vpnCountry).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(vpn).getNextStartedActivityForResult();
        assertEquals(1200, request.requestCode);
        CountryListActivity list = Robolectric.buildActivity(CountryListActivity.class, request.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.vpnCountryList);
        // A RecyclerView has no child views until measured and laid out; 480 by 800 fits all six
        // countries of COUNTRIES.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(6, rows.getChildCount());
        // Row 1 is "de", the second entry after "us".
        rows.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        // The chosen code is stored under both sname and simage.
        assertEquals("de", PrefsHelper.getPrefs().getString("sname", null));
        assertEquals("de", PrefsHelper.getPrefs().getString("simage", null));
        // Delivers the list's result intent to the VPN screen with RESULT_OK, as Android would
        // after the list finishes.
        shadowOf(vpn).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        idle();
        // The code "de" is shown as "Germany" with R.drawable.de as its flag.
        assertEquals("Germany", text(vpn, R.id.vpnLocation));
        assertEquals(R.drawable.de, flag(vpn));
    }

    @Test
    public void countryButtonAsksForLoginFirst() {
        // With no login flag set, the country button toasts instead of opening the list.
        open().findViewById(R.id.vpnCountry).performClick();
        idle();
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectThenDisconnect() {
        BrowserMain.vpnSdk.loggedIn = true;
        // The stored "jp" becomes SessionConfig.country, which VpnSessionClient.start copies into
        // session.country.
        PrefsHelper.putString("simage", "jp");
        MainActivity vpn = open();
        vpn.findViewById(R.id.vpnConnect).performClick();
        idle();
        // getVpn returns the same VpnSessionClient every time, so its fields record what the
        // screen did.
        VpnSessionClient session = (VpnSessionClient) BrowserMain.vpnSdk.getVpn();
        assertTrue(session.connected);
        assertEquals("jp", session.country);
        assertEquals("VPN Connected", text(vpn, R.id.vpnStatus));
        // Connecting finishes the screen and raises countConnection from 0 to 1.
        assertTrue(vpn.isFinishing());
        assertEquals(1, PrefsHelper.getPrefs().getInt("countConnection", 0));

        // A new screen reads the session as connected, and the same button now stops it.
        MainActivity again = open();
        assertEquals("VPN Connected", text(again, R.id.vpnStatus));
        again.findViewById(R.id.vpnConnect).performClick();
        idle();
        assertFalse(session.connected);
        assertEquals("VPN Disconnect", ShadowToast.getTextOfLatestToast());
        assertEquals("VPN Disconnected", text(again, R.id.vpnStatus));
    }

    @Test
    public void connectWithoutLoginAsksForRestart() {
        open().findViewById(R.id.vpnConnect).performClick();
        idle();
        // Without login, connect leaves the session stopped and toasts a restart request.
        assertFalse(((VpnSessionClient) BrowserMain.vpnSdk.getVpn()).connected);
        assertEquals("Restart Orbit VPN", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statusRefreshShowsLocationOrUnknown() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity vpn = screen.get();
        assertEquals("UNKNOWN", text(vpn, R.id.vpnLocation));
        vpn.countryCode = "fr";
        vpn.locationName = "France";
        // Pausing and resuming refreshes the location and flag from countryCode and locationName;
        // with "fr" the flag is R.drawable.fr.
        screen.pause().resume();
        idle();
        assertEquals("France", text(vpn, R.id.vpnLocation));
        assertEquals(R.drawable.fr, flag(vpn));
    }

    @Test
    public void sdkErrorIsShown() {
        PrefsHelper.putString("simage", "gb");
        MainActivity vpn = open();
        // The error passed down through ResetCallback and ServerResetCallback clears countryCode
        // to an empty string, and the toast includes the error's message.
        new ResetCallback(new MainActivity.ServerResetCallback(vpn)).onError(new VpnError("server gone"));
        assertEquals("", vpn.countryCode);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("server gone"));
    }
}
