/*
 * Gesture listener that turns each single tap-up into a performClick on the host's tapView and
 * returns true to mark the tap as handled.
 */
package app.ui.events;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapListener extends GestureDetector.SimpleOnGestureListener {
    final public BrowserFragment host;
    public TapListener(BrowserFragment host) {

        this.host = host;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
            host.tapView.performClick();
        return true;
    }
}
