/*
 * Redraws the main screen's location name and flag, reading the activity straight from a
 * ServerStatusCallback instead of going through a StatusCallback.
 */
package app.vpn.main;

import android.widget.TextView;

import com.C.Browser.VPN.Activity.MainActivity;

public final class StatusRefreshRunnable implements Runnable {
    public final MainActivity.ServerStatusCallback activityCallback;

    public StatusRefreshRunnable(MainActivity.ServerStatusCallback serverCallback) {
        this.activityCallback = serverCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity.ServerStatusCallback serverCallback = this.activityCallback;
        TextView textView = serverCallback.activity.locationView;
        MainActivity mainActivity = serverCallback.activity;
        String str = mainActivity.locationName;
        // A null name falls back to UNKNOWN, and any other value, blank included, is shown
        // directly.
        if (str == null) {
            str = "UNKNOWN";
        }
        textView.setText(str);
        // The drawable is looked up by name at run time, and getIdentifier gives 0 when no
        // drawable has the code's name.
        MainActivity mainActivity2 = serverCallback.activity;
        // The flag drawable is named after the country code
        mainActivity2.flagView.setImageResource(serverCallback.activity.getResources().getIdentifier("drawable/" + serverCallback.activity.countryCode, "drawable", serverCallback.activity.getPackageName()));
    }
}
