/*
 * Drives one BrowserFragment, hosted in a bare FragmentActivity, through three steps in order.
 * First a tap on the web view must show the found-videos list. Then the first row's play button
 * must start VideoPlayActivity with that video's url and name. Last, scrolling the web view must
 * hide the banner. The video goes straight into the fragment's list before the tap, so the list
 * has a row to show.
 */
package app.ui.events;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.C.Browser.Browsers.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.video.list.VideoFoundList;

/** The browser fragment: a tap on the page, a found video's play button, a scroll under the banner. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    @Test
    public void tapOpensTheFoundVideosWhosePlayStartsThePlayerAndScrollHidesTheBanner() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowserFragment fragment = new BrowserFragment();
        // commitNow attaches the fragment at once, so its views exist for the assertion just
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.GONE, fragment.tapView.getVisibility());
        fragment.videoList.addVideo("1048576", "mp4", "http://127.0.0.1/v.mp4", "clip", "http://127.0.0.1/", false, "facebook.com", false);

        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        fragment.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        fragment.webView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertEquals(View.VISIBLE, fragment.videoListView.getVisibility());

        // Draining the main looper lets the RecyclerView bind its rows; before that the holder at
        // position 0 can be null and the cast below would give null.
        shadowOf(getMainLooper()).idle();
        VideoFoundList.VideoAdapter.VideoViewHolder row = (VideoFoundList.VideoAdapter.VideoViewHolder)
                fragment.videoListView.findViewHolderForAdapterPosition(0);
        row.playButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", started.getStringExtra("url"));
        assertEquals("clip", started.getStringExtra("name"));

        assertEquals(View.VISIBLE, fragment.banner.getVisibility());
        // A scroll of 200 pixels down the page is expected to hide the banner that was visible
        // until now.
        fragment.webView.scrollTo(0, 200);
        assertEquals(View.GONE, fragment.banner.getVisibility());
    }
}
