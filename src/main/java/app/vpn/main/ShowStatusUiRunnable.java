/*
 * Redraws the main screen's location name and country flag from the activity's current fields.
 * StatusCallback posts it to the UI thread when a status request fails, so the screen still
 * reflects the stored values.
 */
package app.vpn.main;

import android.widget.TextView;

import com.C.Browser.VPN.Activity.MainActivity;

public final class ShowStatusUiRunnable implements Runnable {
    public final StatusCallback statusCallback;

    public ShowStatusUiRunnable(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StatusCallback statusCallback = this.statusCallback;
        TextView textView = statusCallback.callback.activity.locationView;
        MainActivity mainActivity = statusCallback.callback.activity;
        String str = mainActivity.locationName;
        // Only a null name is replaced by UNKNOWN, and a blank one is displayed as is.
        if (str == null) {
            str = "UNKNOWN";
        }
        textView.setText(str);
        // getIdentifier returns 0 when no drawable matches the code, so the image set depends
        // solely on the stored code.
        MainActivity mainActivity2 = statusCallback.callback.activity;
        // The flag drawable is named after the country code
        mainActivity2.flagView.setImageResource(statusCallback.callback.activity.getResources().getIdentifier("drawable/" + statusCallback.callback.activity.countryCode, "drawable", statusCallback.callback.activity.getPackageName()));
    }
}
