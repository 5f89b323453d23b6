/*
 * Runs three widgets in a Robolectric FragmentActivity. TickAnimation drives a SuccessTickView's
 * stroke lengths, and a PersistentDialogFragment subclass shows its view inside the activity
 * content and is removed on back. A ThrottledClickListener passes the first click and drops a
 * second one made before the main looper idles.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.C.Browser.Music.ui.widget.view.SuccessTickView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.click.ThrottledClickListener;
import app.ui.dialog.PersistentDialogFragment;
import app.ui.widget.anim.TickAnimation;

/** The success tick, the floating dialog and the throttled click. */
@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * Public and static so the fragment manager can recreate it by class; its view is a single
     * TextView reading "hello".
     */
    public static class Hello extends PersistentDialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText("hello");
            return text;
        }
    }

    @Test
    public void tickStrokesGrowThenSettle() {
        SuccessTickView tick = new SuccessTickView(activity, null);
        TickAnimation animation = new TickAnimation(tick);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        // With a duration of 1000 ms, a linear interpolator and a start time of 0, each time
        // passed below equals the elapsed fraction times 1000; for example, 700 ms is 0.7.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        // At 0.7 the left stroke is at its maximum. At 0.84 it has shrunk to its minimum while the
        // right stroke is at its maximum, and at 1.0 both hold their final lengths.
        animation.getTransformation(700, t);
        assertEquals(tick.maxLeftLength, tick.leftLength, 0.01f);
        animation.getTransformation(840, t);
        assertEquals(tick.minLeftLength, tick.leftLength, 0.01f);
        assertEquals(tick.maxRightLength, tick.rightLength, 0.01f);
        animation.getTransformation(1000, t);
        assertEquals(tick.finalLeftLength, tick.leftLength, 0.01f);
        assertEquals(tick.finalRightLength, tick.rightLength, 0.01f);
    }

    @Test
    public void floatingDialogCoversTheContentAndBackDismissesIt() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Hello dialog = new Hello();
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "hello").commitNow();
        // The dialog's container is the last child added to android.R.id.content, not a separate
        // window, and its first child is the fragment's view.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals("hello", ((TextView) container.getChildAt(0)).getText().toString());

        // Back goes through the OnBackPressedDispatcher. After the looper idles, the container is
        // detached and the fragment removed, while the activity keeps running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNull(container.getParent());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("hello"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnThePrimaryDialogFinishesTheActivity() {
        Hello dialog = new Hello();
        // When the dialog is also the primary navigation fragment, the same back press finishes
        // the activity.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "hello").setPrimaryNavigationFragment(dialog).commitNow();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondClickInTheSameFrameIsIgnored() {
        int[] clicks = {0};
        View button = new View(activity);
        button.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                clicks[0]++;
            }
        });
        // Two clicks with no looper turn between them count once; after the main looper idles, a
        // third click counts again.
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        shadowOf(getMainLooper()).idle();
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
