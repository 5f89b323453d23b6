package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Prevent OnClickListener spam.
 */

public abstract class ThrottledClickListener implements View.OnClickListener {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one accepted click blocks every throttled listener in the process until the reset
     * runs.
     */
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        // Must be called on the main thread; the flag is not synchronized.
        if (enabled) {
            enabled = false;
            // clicks are accepted again once the main looper runs the reset task
            mainHandler.post(ResetClickTask.INSTANCE);
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
