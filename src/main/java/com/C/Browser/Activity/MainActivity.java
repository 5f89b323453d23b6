package com.C.Browser.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.C.Browser.BrowserMain;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.launcher.LanguagePrefs;

/**
 * The main screen. SKELETON written by the lead: the main-screen helper fills it in.
 */
public class MainActivity extends AppCompatActivity {

    /** The news request; CategoryClickListener and CountryClickListener point it at another country. */
    public static String newsApiUrl;

    public ImageView searchEngineIcon;
    public LanguagePrefs settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = BrowserMain.instance.getPrefs();
    }

    public void showSearchEngineDialog() {
    }

    public void loadNativeAd(FrameLayout frameLayout) {
    }

    public void populateNativeAdView(h.l.b.d.a.w.k_2 nativeAd, UnifiedNativeAdView adView) {
    }

    public void changeLanguage(String code) {
    }

    public static void fetchNews(Context context, Activity activity) {
    }
}
