/*
 * Maps a Boolean preference onto the enabled state of a launcher alias component in the app's own
 * package, with DONT_KILL_APP keeping the process alive. If the cast or the package manager call
 * throws, false is returned, and the preference keeps its old value.
 */
package app.pdf.files;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.preference.Preference;

public final class LauncherAliasToggleListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity activity;

    public LauncherAliasToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    // Enables or disables the launcher alias component.
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean changed = true;
        try {
            // A null or non-Boolean value throws here and is caught below, the same as a package
            // manager failure.
            boolean enabled = (Boolean) newValue;
            activity.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(activity, "com.gsnathan.pdfviewer.LauncherAlias"),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            changed = false;
        }
        return changed;
    }
}
