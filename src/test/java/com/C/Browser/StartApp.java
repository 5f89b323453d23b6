package com.C.Browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches SplashScreen as Android would, follows each screen that it starts and prints
 * each screen's class and its visible texts. Run it with {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashScreen.geoIpUrl = "http://127.0.0.1:1/";
        com.C.Browser.Activity.MainActivity.newsApiHost = "http://127.0.0.1:1";
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The cap of five ends the walk even if screens keep starting one another.
        for (int screens = 0; activity != null && screens < 5; screens++) {
            // Runs posted work first, so texts and activity starts made in callbacks are seen.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + activity.getClass().getName());
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("  shows: " + texts);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Passing the intent to buildActivity gives the new screen its extras as a real launch
            // would.
            activity = next == null ? null : (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class that cannot be found becomes an IllegalStateException and fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the tree depth first in child order. A view that is INVISIBLE or GONE is skipped
     * together with its whole subtree, and empty texts are left out. Buttons are TextViews, so
     * their labels are collected too.
     */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
