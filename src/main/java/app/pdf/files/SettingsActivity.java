package app.pdf.files;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.C.Browser.R;

/**
 * The PDF viewer's settings: whether the launcher shows the viewer's own icon.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pdf_settings);
        // pdf_settings must hold "show_in_launcher", since findPreference returns null otherwise.
        findPreference("show_in_launcher").setOnPreferenceChangeListener(new LauncherAliasToggleListener(this));
    }
}
