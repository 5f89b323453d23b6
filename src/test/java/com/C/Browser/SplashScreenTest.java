/*
 * Drives SplashScreen under Robolectric against a local HTTP server that answers geo-IP lookups
 * with country code DE, and checks where the splash sends the user. It should go to MainActivity
 * once the VPN SDK is logged in, to PasswordActivity when the IsPass setting is 0, and back to
 * itself or to a toast on login failures. It also checks that the looked-up country is stored in
 * lowercase. setUp points the static lookup URL at this server and resets the static launch
 * counter, and tearDown stops the server.
 */
package com.C.Browser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.Activity.PasswordActivity;

import app.launcher.BrowserPrefs;
import app.launcher.CountryResponseListener;
import app.launcher.SplashCallback;
import app.launcher.state.LaunchState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    LocalServer geoIp;

    @Before
    public void setUp() throws Exception {
        geoIp = new LocalServer();
        geoIp.json("{\"country_code\":\"DE\"}");
        // geoIpUrl is static, so every test must aim it at its own fresh server before building
        // the activity.
        SplashScreen.geoIpUrl = geoIp.url() + "/json/";
        // launchCount is static and outlives a single test, so it is zeroed to keep earlier tests'
        // launches from changing what this test sees.
        LaunchState.launchCount = 0;
    }

    @After
    public void tearDown() {
        geoIp.server.stop(0);
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so repeated calls see
     * only later starts; with nothing started, the chained calls throw NullPointerException.
     */
    static String next(SplashScreen splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logsInAndOpensMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(BrowserMain.vpnSdk.loggedIn);
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void isPassZeroOpensPasswordScreen() {
        BrowserMain.instance.getSettings().editor.putInt("IsPass", 0).commit();
        assertEquals(PasswordActivity.class.getName(), next(Robolectric.buildActivity(SplashScreen.class).setup().get()));
    }

    @Test
    public void firstLoginFailureRestartsLaterOnesShowMessage() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Consumes the MainActivity start from the normal launch, so the next check sees only what
        // the failures start.
        next(splash);
        SplashCallback callback = new SplashCallback(splash);
        callback.a(new h.c.j.o.n_2("Login failed"));
        assertEquals(SplashScreen.class.getName(), next(splash));
        callback.a(new h.c.j.o.n_2("Login failed"));
        // After the second failure nothing is started; instead the failure's message appears as a
        // toast.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void geoIpCountryIsStoredLowerCase() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        BrowserPrefs prefs = BrowserMain.instance.getSettings();
        // The lookup answers asynchronously; this waits until the server's "DE" has been stored as
        // "de".
        LocalServer.waitFor(() -> "de".equals(prefs.getCountry()));
        // A reply that is not JSON must leave the stored country as it was.
        new CountryResponseListener(splash).onResponse("<html>busy</html>");
        assertEquals("de", prefs.getCountry());
    }
}
