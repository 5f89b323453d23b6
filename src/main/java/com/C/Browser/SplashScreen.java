package com.C.Browser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.launcher.CountryResponseListener;
import app.launcher.EmptyResponseListener;
import app.launcher.SplashInitTask;

/**
 * The launcher screen: asks the geo-IP service for the country, then logs in anonymously through
 * the VPN SDK; SplashCallback opens the next screen.
 */
public class SplashScreen extends AppCompatActivity {

    /** The geo-IP request; its JSON answer holds "country_code". */
    public static String geoIpUrl = "https://ipapi.co/json/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Volley answers on the main thread later, while SplashInitTask runs at once; neither the
        // geo-IP answer nor the init task waits for the other.
        Volley.newRequestQueue(this).add(new StringRequest(geoIpUrl, new CountryResponseListener(this), new EmptyResponseListener(this)));
        new SplashInitTask(this).run();
    }
}
