package app.utils.storage.prefs.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.C.Browser.BrowserMain;

/**
 * Static access to the VPN screen's preferences file (chosen country, connection count).
 */
public class PrefsHelper {
    public static final String PREFS_NAME = "VpnPrefs";

    public static SharedPreferences getPrefs() {
        // Needs BrowserMain.appContext to be set before the first call. The application context
        // lets this run without an activity.
        return BrowserMain.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() returns before the value reaches disk. Reads made right after it already see the
        // new value.
        getPrefs().edit().putString(key, value).apply();
    }
}
