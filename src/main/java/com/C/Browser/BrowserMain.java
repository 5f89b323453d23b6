package com.C.Browser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.launcher.BrowserPrefs;
import app.launcher.LanguagePrefs;

/**
 * The application object. It holds the app-wide state that the screens read statically:
 * the app itself ({@link #instance}, {@link #app}, {@link #appState}, {@link #config}), its
 * preferences and the shared dialog helper.
 */
public class BrowserMain extends Application {

    public static BrowserMain instance;
    public static BrowserMain app;
    public static Context appContext;
    public static BrowserMain appState;
    public static BrowserMain config;

    /** Show a full-screen ad when a screen that offers one is left. */
    public boolean adsEnabled = true;
    /** On back, show the loaded interstitial before the screen closes. */
    public boolean showAdOnExit = true;

    public BrowserPrefs browserPrefs;
    public LanguagePrefs languagePrefs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = app = appState = config = this;
        appContext = getApplicationContext();
        browserPrefs = new BrowserPrefs(this);
        languagePrefs = new LanguagePrefs(this);
    }

    /** The "C-Browser" preferences. */
    public BrowserPrefs getBrowserPrefs() {
        return browserPrefs;
    }

    /** The saved search engine lives in the "C-Browser" preferences. */
    public BrowserPrefs getSettings() {
        return browserPrefs;
    }

    /** The news country lives in the "C-Browser" preferences. */
    public BrowserPrefs getPreferences() {
        return browserPrefs;
    }

    /** The "AppLangPref" preferences: language and search mode. */
    public LanguagePrefs getPrefs() {
        return languagePrefs;
    }

    /**
     * Builds a dialog with the given layout, places it with the given gravity, shows it and hands it
     * to the listener, which finds its views.
     */
    public static void showDialog(Activity activity, int gravity, int layoutRes, DialogShowListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layoutRes).create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        listener.onShow(dialog);
    }

    /** Called with a dialog made by {@link #showDialog}, once it is shown. */
    public interface DialogShowListener {
        void onShow(AlertDialog dialog);
    }
}
