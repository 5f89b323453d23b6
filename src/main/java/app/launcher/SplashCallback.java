/*
 * Receives the outcome of the splash screen's login call: success opens the next screen and closes
 * the splash; failures are handled below, counted in LaunchState.
 */
package app.launcher;

import android.content.Intent;
import android.widget.Toast;

import app.launcher.state.LaunchState;

import com.C.Browser.Activity.MainActivity;
import com.C.Browser.Activity.PasswordActivity;
import com.C.Browser.BrowserMain;
import com.C.Browser.SplashScreen;

public class SplashCallback implements h.c.j.m.a {

    public final SplashScreen splash;
    public SplashCallback(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void b(Object result) {
        // Zeroing the count on success gives a later failure one fresh retry.
        LaunchState.launchCount = 0;
        // IsPass 0 routes to the password screen; any other value, including the default 1, goes
        // straight to the main screen.
        Intent intent = BrowserMain.instance.getSettings().getIsPass()==0 ? new Intent(this.splash, PasswordActivity.class) : new Intent(this.splash, MainActivity.class);
        this.splash.startActivity(intent);
        this.splash.finish();
    }

    @Override
    public void a(h.c.j.o.n_2 error) {
        // the first failure restarts the splash screen once, later ones are shown to the user
        if (LaunchState.launchCount == 0) {
            ++LaunchState.launchCount;
            this.splash.startActivity(new Intent(this.splash, SplashScreen.class));
            this.splash.finish();
        } else {
            Toast.makeText(splash, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
