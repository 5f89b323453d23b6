package app.launcher;

import com.C.Browser.SplashScreen;

import h.d.c.p_2;

/**
 * Request errors are ignored.
 */
public class EmptyResponseListener implements p_2.a {

    public EmptyResponseListener(SplashScreen splashScreen) {}
    @Override
    public void a(h.d.c.t error) {}
}
