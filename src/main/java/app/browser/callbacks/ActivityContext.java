/*
 * Wraps a MainActivity so that dialog click listeners, such as the rate-app listener, can reach it
 * through the public activity field.
 */
package app.browser.callbacks;

import com.C.Browser.Activity.MainActivity;

public class ActivityContext implements h.l.d.o.n_2 {

    public final MainActivity activity;

    public ActivityContext(MainActivity activity) {
        this.activity = activity;
    }
}
