/*
 * Converts a single tap into a click on ActivityWebviewTop's videoFoundLayout, so the tap runs
 * that view's click handling.
 */
package app.browser.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.C.Browser.Activity.ActivityWebviewTop;

public class VideoTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ActivityWebviewTop activity;

    public VideoTapListener(ActivityWebviewTop activityWebviewTop) {
        this.activity = activityWebviewTop;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        this.activity.videoFoundLayout.performClick();
        // True reports the tap as consumed.
        return true;
    }
}
