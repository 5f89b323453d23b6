/*
 * Volley success listener that saves the response's JSON country_code, lowercased, to the app
 * settings; the constructor argument is ignored.
 */
package app.launcher;

import android.util.Log;

import com.C.Browser.BrowserMain;
import com.C.Browser.SplashScreen;

import com.android.volley.Response;

import org.json.JSONObject;

public class CountryResponseListener implements Response.Listener<String> {

    public CountryResponseListener(SplashScreen splashScreen) {
    }

    @Override
    public void onResponse(String result) {
        // Malformed JSON or a missing key is caught and printed, leaving the stored country
        // unchanged.
        try {
            JSONObject jsonObject   = new JSONObject(result);
            Log.e("Country",jsonObject.getString("country_code"));
            BrowserMain.instance.getSettings().setCountry(jsonObject.getString("country_code").toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
