package com.C.Browser.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video screen closes when its interstitial closes. */
@RunWith(RobolectricTestRunner.class)
public class C_Video_ActivityTest {

    @Test
    public void closingInterstitialClosesScreen() {
        C_Video_Activity activity = Robolectric.buildActivity(C_Video_Activity.class).setup().get();
        // The stand-in answers the load with a failure, which leaves the screen open.
        shadowOf(Looper.getMainLooper()).idle();
        // The failed load must not close the screen; only the close of the ad does.
        assertFalse(activity.isFinishing());
        // As the ad service would on closing the ad.
        activity.interstitialAd.listener.p();
        // Closing the interstitial is what finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
