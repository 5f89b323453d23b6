/*
 * Volley error listener that discards every error; the splash screen argument is not stored.
 */
package app.launcher;

import com.C.Browser.SplashScreen;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyResponseListener implements Response.ErrorListener {

    public EmptyResponseListener(SplashScreen splashScreen) {}
    @Override
    public void onErrorResponse(VolleyError error) {}
}
