package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class WriteSettingsListener implements h.b.a.g_2.f_2 {

    public final Context context;

    // Opens the system screen where the user can let this app modify system settings.
    @Override
    public final void a(h.b.a.g_2 dialog, h.b.a.b action) {
        // The package URI makes the settings screen open directly on this app's own entry.
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // If the context is not an Activity, starting this intent may need FLAG_ACTIVITY_NEW_TASK,
        // which is not set here.
        context.startActivity(intent);
    }

    public WriteSettingsListener(Context context) {
        this.context = context;
    }
}
