/*
 * Runnable that starts the login from the splash screen through BrowserMain.vpnSdk.
 */
package app.launcher;

import com.C.Browser.BrowserMain;
import com.C.Browser.SplashScreen;

import java.util.Objects;

public final class SplashInitTask implements Runnable {
    public final SplashScreen splash;

    public SplashInitTask(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        // Fails fast with a NullPointerException if no splash screen was given.
        Objects.requireNonNull(splash);
        // anonymous login; SplashCallback opens the next screen
        h.c.d.c.d.a authMethod = new h.c.d.c.d.a("anonymous");
        BrowserMain.vpnSdk.a().b(authMethod, new SplashCallback(splash));
    }
}
