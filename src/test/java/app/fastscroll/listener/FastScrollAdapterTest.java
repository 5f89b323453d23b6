/*
 * Builds a FastScrollAdapter list in a Robolectric activity with 100 rows of 50 px and draws it
 * once so the scroller places its thumb. It then drags the thumb half way and checks the popup's
 * section name, the first visible row and the listener's hide and show counts. Finally it checks,
 * twice, that the bar slides out after two idle seconds and slides back after a scroll.
 */
package app.fastscroll.listener;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Music.addon.fastscrollrecyclerview.FastScroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Dragging the fast scroller's thumb, its section popup and its auto-hide. */
@RunWith(RobolectricTestRunner.class)
public class FastScrollAdapterTest {

    /** 100 rows of 50 px; rows 0-9 are section "S0", 10-19 "S1", ... */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FastScrollAdapter.SectionIndexer {
        public int getItemCount() { return 100; }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(row) { };
        }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
        /**
         * Integer division puts ten rows in each section, so row 50 gives "S5" and row 59 also
         * gives "S5".
         */
        public String getSectionName(int position) { return "S" + position / 10; }
    }

    void touch(FastScrollAdapter list, int action, int x, int y) {
        // Event times and meta state are 0; each event goes through dispatchTouchEvent as a real
        // touch would.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void draggingTheThumbScrollsAndNamesTheSectionThenTheBarHidesAndShowsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FastScrollAdapter list = new FastScrollAdapter(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows());
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();
        // The thumb position is checked only after one draw into an off-screen bitmap the size of
        // the list.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        FastScroller scroller = list.scrollbar;
        // The thumb sits flush with the right edge: its x is the list width minus its width.
        assertEquals(list.getWidth() - scroller.thumbWidth, scroller.thumbPosition.x);
        int[] drags = {0, 0};
        list.listener = new FastScrollerListener() {
            // Index 0 counts hide calls and index 1 counts show calls.
            public void hide() { drags[0]++; }
            public void show() { drags[1]++; }
        };

        // Touches land at the thumb's horizontal centre. The second move goes down by half of the
        // distance the thumb can travel (list height minus thumb height), which should put the
        // list half way.
        int x = scroller.thumbPosition.x + scroller.thumbWidth / 2;
        touch(list, MotionEvent.ACTION_DOWN, x, 10);
        touch(list, MotionEvent.ACTION_MOVE, x, 40);
        touch(list, MotionEvent.ACTION_MOVE, x, 40 + (list.getHeight() - scroller.thumbHeight) / 2);
        shadowOf(getMainLooper()).idle();
        // half way down: row 50 of 100 is named, and the list stands half way through its scroll range
        assertEquals("S5", scroller.popup.sectionName);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // With 100 rows of 50 px the content is 5000 px, so the scroll range is 5000 minus the
        // list height, and half of it divided by 50 gives the first visible row. For a 1000 px
        // list that is (5000 - 1000) / 2 / 50 = 40.
        assertEquals((5000 - list.getHeight()) / 2 / 50, first);
        // The lift does not have to land on the thumb; after it, exactly one hide and one show
        // have been counted over the whole drag.
        touch(list, MotionEvent.ACTION_UP, x, 300);
        assertArrayEquals(new int[] {1, 1}, drags);
        assertFalse(scroller.popup.visible);

        for (int round = 0; round < 2; round++) {
            // Two idle seconds let the bar slide out by its full thumb width, and a 100 px scroll
            // brings it back within 300 ms. The second round checks that hiding is scheduled again
            // after each show.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(scroller.thumbWidth, scroller.getOffsetX());
            list.scrollBy(0, 100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(0, scroller.getOffsetX());
        }
    }
}
