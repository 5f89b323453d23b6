package app.fastscroll.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.C.Browser.Music.addon.fastscrollrecyclerview.FastScrollPopup;
import com.C.Browser.Music.addon.fastscrollrecyclerview.FastScroller;

import app.util.AppUtils;

/**
 * A RecyclerView with a {@link FastScroller}: it hands the scroller its touch events, places and
 * draws the thumb, and its adapter may name the popup's section through {@link SectionIndexer}.
 */
public class FastScrollAdapter extends RecyclerView implements RecyclerView.OnItemTouchListener {

    /**
     * The scroller is built from this view's attrs; its thumb size and paints are read on every
     * draw.
     */
    public final FastScroller scrollbar;
    public final ScrollPositionState scrollPositionState = new ScrollPositionState();
    public FastScrollerListener listener;
    public int downX;
    public int downY;
    public int lastY;

    public FastScrollAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollbar = new FastScroller(context, this, attrs);
        // The view listens to its own item touches so the scroller sees each event before the rows
        // do.
        addOnItemTouchListener(this);
    }

    /** The first visible row: its index, its top and its height. */
    public static class ScrollPositionState {
        public int rowIndex;
        public int rowTopOffset;
        public int rowHeight;
    }

    /** Names the section of an item, shown in the popup while the thumb is dragged. */
    public interface SectionIndexer {
        String getSectionName(int position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        // Returning true while dragging takes the rest of the gesture away from the rows.
        return handleTouchEvent(ev);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
        handleTouchEvent(ev);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /** Passes the event to the scroller; true while the thumb is being dragged. */
    public boolean handleTouchEvent(MotionEvent ev) {
        // The down point is kept for the whole gesture and passed with every later event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        }
        lastY = (int) ev.getY();
        scrollbar.handleTouchEvent(ev, downX, downY, lastY, listener);
        return scrollbar.dragging;
    }

    /** Fills the state from the first child; -1 everywhere when there is none. */
    public void updateScrollPositionState(ScrollPositionState state) {
        // Resetting first means every early return leaves -1, which updateThumbPosition treats as
        // no thumb.
        state.rowIndex = -1;
        state.rowTopOffset = -1;
        state.rowHeight = -1;
        if (getAdapter() == null || getAdapter().getItemCount() == 0 || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        state.rowIndex = getChildAdapterPosition(child);
        if (getLayoutManager() instanceof GridLayoutManager) {
            // In a grid the adapter position becomes a row: position 7 with 3 spans is row 2.
            state.rowIndex = state.rowIndex / ((GridLayoutManager) getLayoutManager()).getSpanCount();
        }
        state.rowTopOffset = getLayoutManager().getDecoratedTop(child);
        // The height includes decorations, and every row is taken to be as tall as the first
        // visible one.
        state.rowHeight = child.getHeight() + getLayoutManager().getTopDecorationHeight(child)
                + getLayoutManager().getBottomDecorationHeight(child);
    }

    /** How far the list can scroll: its padded content height less the view's height. */
    public int getAvailableScrollHeight(int adapterHeight, int yOffset) {
        // For example, 100 rows of 50 px, 10 px padding on each side and a 600 px view give 10 +
        // 5000 + 10 - 600 = 4420.
        return getPaddingTop() + yOffset + adapterHeight + getPaddingBottom() - getHeight();
    }

    public int getScrollBarWidth() {
        return scrollbar.thumbWidth;
    }

    public int getScrollBarThumbHeight() {
        return scrollbar.thumbHeight;
    }

    /** Moves the thumb to where the list is scrolled, at the end edge of the view. */
    public void updateThumbPosition() {
        int rowCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (getLayoutManager() instanceof GridLayoutManager) {
            // The count is rounded up so a partial last row counts: 10 items in 3 spans make 4
            // rows.
            rowCount = (int) Math.ceil((double) rowCount / ((GridLayoutManager) getLayoutManager()).getSpanCount());
        }
        updateScrollPositionState(scrollPositionState);
        int availableScrollHeight = getAvailableScrollHeight(rowCount * scrollPositionState.rowHeight, 0);
        // With nothing to scroll the thumb is placed at -1, -1, which draw skips.
        if (rowCount == 0 || scrollPositionState.rowIndex < 0 || availableScrollHeight <= 0) {
            scrollbar.setThumbPosition(-1, -1);
            return;
        }
        int scrolledPastHeight = getPaddingTop() + scrollPositionState.rowIndex * scrollPositionState.rowHeight
                - scrollPositionState.rowTopOffset;
        // Scrolled distance maps onto the track left below the thumb: 2210 of 4420 px, with a 600
        // px view and a 100 px thumb, puts it at 250.
        int y = (int) ((float) scrolledPastHeight / availableScrollHeight * (getHeight() - scrollbar.thumbHeight));
        // In right-to-left layouts the thumb sits at the left edge.
        scrollbar.setThumbPosition(AppUtils.isRtl(getResources()) ? 0 : getWidth() - scrollbar.thumbWidth, y);
    }

    @Override
    public void draw(Canvas canvas) {
        // The thumb position is recomputed after the children draw, on every frame.
        super.draw(canvas);
        updateThumbPosition();
        Point thumb = scrollbar.thumbPosition;
        Point offset = scrollbar.offset;
        // Negative coordinates mean there is no thumb; the track and popup are skipped too.
        if (thumb.x < 0 || thumb.y < 0) {
            return;
        }
        int left = thumb.x + offset.x;
        canvas.drawRect(left, offset.y, left + scrollbar.thumbWidth, getHeight() + offset.y, scrollbar.trackPaint);
        canvas.drawRect(left, thumb.y + offset.y, left + scrollbar.thumbWidth, thumb.y + offset.y + scrollbar.thumbHeight,
                scrollbar.thumbPaint);
        FastScrollPopup popup = scrollbar.popup;
        if (popup.shouldDraw()) {
            // The popup's fractional alpha becomes a 0-255 paint alpha for both background and
            // text.
            popup.backgroundPaint.setAlpha((int) (popup.alpha * 255));
            popup.textPaint.setAlpha((int) (popup.alpha * 255));
            canvas.drawRect(popup.popupBounds, popup.backgroundPaint);
            // The text is centred: it moves left by half its width and its baseline moves down by
            // half its height.
            canvas.drawText(popup.sectionName, popup.popupBounds.centerX() - popup.textRect.width() / 2f,
                    popup.popupBounds.centerY() + popup.textRect.height() / 2f, popup.textPaint);
        }
    }
}
