/*
 * Converts a single tap into a click on WebWebActivity's videosFoundHud, so the tap runs that
 * view's click handling.
 */
package app.browser.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.C.Browser.Activity.WebWebActivity;

public class WebTapListener extends GestureDetector.SimpleOnGestureListener {
    public final WebWebActivity activity;

    public WebTapListener(WebWebActivity webWebActivity) {
        this.activity = webWebActivity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        this.activity.videosFoundHud.performClick();
        // True reports the tap as consumed.
        return true;
    }
}
