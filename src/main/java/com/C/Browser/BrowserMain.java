package com.C.Browser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import app.launcher.BrowserPrefs;
import app.launcher.LanguagePrefs;
import app.sdk.UnifiedSdk;
import app.status.media.MediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The application object. It holds the app-wide state that the screens read statically:
 * the app itself ({@link #instance}), its
 * preferences and the shared dialog helper.
 */
public class BrowserMain extends Application {

    /**
     * Set in onCreate, which runs before any screen or service of the process is created.
     */
    public static BrowserMain instance;
    public static Context appContext;
    /** The VPN SDK (stubs/): {@code vpnSdk.a()} is its backend, which logs in, and it gives the VPN. */
    public static UnifiedSdk vpnSdk;

    /** Show a full-screen ad when a screen that offers one is left. */
    public boolean adsEnabled = true;
    /** On back, show the loaded interstitial before the screen closes. */
    public boolean showAdOnExit = true;

    public BrowserPrefs browserPrefs;
    public LanguagePrefs languagePrefs;
    /** The one Intent to the download service, reused for every start. */
    public Intent downloadServiceIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        vpnSdk = new UnifiedSdk();
        appContext = getApplicationContext();
        browserPrefs = new BrowserPrefs(this);
        languagePrefs = new LanguagePrefs(this);
        // the language chosen in the language dialog holds from one start to the next
        String language = languagePrefs.prefs.getString("AppLanguage", null);
        if (language != null) {
            applyLanguage(getResources(), language);
        }
        // This is the app's own download service, not the platform's android.app.DownloadManager.
        downloadServiceIntent = new Intent(this, com.C.Browser.Browsers.DownloadManager.class);
    }

    /** Makes the language the default locale and that of the given resources. */
    public static void applyLanguage(Resources resources, String code) {
        Locale locale = new Locale(code);
        // The default locale applies to the whole process, including number and date formatting.
        Locale.setDefault(locale);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only these resources take the new locale; resources fetched earlier keep theirs.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The "C-Browser" preferences: the saved search engine, the news country and more. */
    public BrowserPrefs getSettings() {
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
        // The gravity is set before show() so the dialog opens already in place.
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        // The listener runs after show(), once the layout is inflated, so its findViewById calls
        // find the dialog's views.
        listener.onShow(dialog);
    }

    /**
     * Copies a media file (a WhatsApp item or status) into the app's public folder, named after the
     * app, lets the gallery scan it and says where it went: on the container, or in a toast.
     */
    public static void saveToGallery(MediaItem item, Context context, View container) {
        // The folder sits at the root of external storage and is named by the app_name string.
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // A file of the same name in that folder is overwritten.
        File target = new File(folder, item.name);
        // If the folder can't be made, opening the output throws and the copy ends in the log
        // below.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(item.file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("saveToGallery", "copy failed", e);
            // On failure nothing is scanned or shown; a partly written copy may stay.
            return;
        }
        // Without the scan the copy would not appear in the gallery until the next system scan.
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
        String message = context.getString(R.string.media_saved_to, target.getPath());
        // With no container view the message falls back to a toast.
        if (container != null) {
            Snackbar.make(container, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Called with a dialog made by {@link #showDialog}, once it is shown. */
    public interface DialogShowListener {
        void onShow(AlertDialog dialog);
    }
}
