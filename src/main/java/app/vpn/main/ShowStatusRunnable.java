/*
 * Redraws the main screen's location name and country flag from the activity's current fields.
 * StatusCallback posts it to the UI thread after a successful status request.
 */
package app.vpn.main;

import android.widget.TextView;

import com.C.Browser.VPN.Activity.MainActivity;

public final class ShowStatusRunnable implements Runnable {
    public final StatusCallback statusCallback;

    public ShowStatusRunnable(StatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StatusCallback statusCallback = this.statusCallback;
        TextView textView = statusCallback.callback.activity.locationView;
        MainActivity mainActivity = statusCallback.callback.activity;
        String str = mainActivity.locationName;
        // A missing name shows as UNKNOWN, while a blank name is shown unchanged.
        if (str == null) {
            str = "UNKNOWN";
        }
        textView.setText(str);
        // getIdentifier yields 0 when no drawable carries the code's name, so the flag shown
        // depends entirely on the stored code.
        MainActivity mainActivity2 = statusCallback.callback.activity;
        // The flag drawable is named after the country code
        mainActivity2.flagView.setImageResource(statusCallback.callback.activity.getResources().getIdentifier("drawable/" + statusCallback.callback.activity.countryCode, "drawable", statusCallback.callback.activity.getPackageName()));
    }
}
