/*
 * Drives a draggable scrollbar thumb for a FastScrollAdapter list, along with the section popup
 * shown beside it. The constructor reads colors, sizes and auto-hide settings from styled
 * attributes. It then hooks a scroll listener that slides the thumb in and schedules a delayed
 * runnable that slides it back out. handleTouchEvent, given the gesture's down and last positions
 * by the host view, turns a vertical drag on the thumb into a fraction of the list. It scrolls the
 * layout manager to that point and updates the popup's text and place. thumbPosition, offset,
 * dragging and hiding are shared by these paths, and each visual change invalidates only the union
 * of the old and new areas.
 */
package com.C.Browser.Music.addon.fastscrollrecyclerview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.util.AppUtils;

import app.launcher.AttributeIds;
import app.fastscroll.listener.FastScrollAdapter;
import app.fastscroll.listener.FastScrollerAnimatorListener;
import app.fastscroll.listener.FastScrollerListener;

public class FastScroller {
    public Paint thumbPaint;
    public Paint trackPaint;
    public FastScrollAdapter recyclerView;
    public FastScrollPopup popup;
    public Animator offsetAnimator;
    /**
     * Posted on the list view by scheduleAutoHide; it is final, so cancelAutoHide removes the same
     * instance that was posted.
     */
    public final Runnable autoHideRunnable;
    public Rect trackRect = new Rect();
    public Rect thumbRect = new Rect();
    public Rect dirtyRect = new Rect();
    /**
     * Set negative in the constructor, so the inset in isInsideThumb enlarges the touch area
     * instead of shrinking it.
     */
    public int hitSlop;
    public int thumbHeight;
    public int thumbWidth;
    /**
     * Stays (-1, -1) until setThumbPosition is first called with a different point.
     */
    public Point thumbPosition = new Point(-1, -1);
    /**
     * Horizontal slide of the thumb, animated through the "offsetX" property. 0 is fully shown,
     * and the auto-hide moves it to thumbWidth, or to -thumbWidth in RTL.
     */
    public Point offset = new Point(0, 0);
    /**
     * Gap between the thumb's top and the finger, kept so the thumb does not jump under the finger
     * when a drag starts.
     */
    public int touchOffset;
    /**
     * Set when a slide-in starts; the scroll listener starts a new slide-in only while this is
     * false.
     */
    public boolean hiding;
    public boolean dragging;
    /**
     * Milliseconds; overwritten by the styled attribute in the constructor.
     */
    public int autoHideDelay = 1500;
    public boolean autoHideEnabled = true;

    public FastScroller(Context context, FastScrollAdapter rv, AttributeSet attrs) {
        Resources resources = context.getResources();
        recyclerView = rv;
        popup = new FastScrollPopup(resources, rv);
        thumbHeight = AppUtils.dpToPx(resources, 48);
        thumbWidth = AppUtils.dpToPx(resources, 8);
        hitSlop = AppUtils.dpToPx(resources, -24);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources.Theme theme = context.getTheme();
        TypedArray theme_attrs = theme.obtainStyledAttributes(attrs, AttributeIds.textAttrs, 0, 0);

        // Each of these first holds an index into theme_attrs and is then reused to hold the value
        // read at that index. For example, trackColor starts as 8 and becomes the color at index
        // 8, or the default when that attribute is absent.
        int auto_hide = 0;
        int delay = 1;
        int trackColor = 8;
        int thumbColor = 7;
        int popupColor = 3;
        int textColor = 5;
        int textSize = 6;
        int popupSize = 2;
        int alignment = 4;
        try {
            autoHideEnabled = theme_attrs.getBoolean(auto_hide, true);
            autoHideDelay = theme_attrs.getInteger(delay, 1500);
            int trackColorDef = 0x1f000000;
            trackColor = theme_attrs.getColor(trackColor, trackColorDef);
            int thumbColorDef = 0xFF000000;
            thumbColor = theme_attrs.getColor(thumbColor,
                    thumbColorDef);
            int poputColorDef = 0xff000000;
            popupColor = theme_attrs.getColor(popupColor,
                    poputColorDef);
            int textColorDef = 0xFFffffff;
            textColor = theme_attrs.getColor(textColor, textColorDef);
            // Default text size is 56sp in pixels, the same default FastScrollPopup applies to
            // itself.
            int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 56,
                    resources.getDisplayMetrics());

            textSize = theme_attrs.getDimensionPixelSize(textSize, def);
            // Default popup size is 88dp scaled by density, the same default FastScrollPopup uses.
            def = (int) (88 * resources.getDisplayMetrics().density);
            popupSize = theme_attrs
                    .getDimensionPixelSize(popupSize, def);
            alignment = theme_attrs
                    .getInteger(alignment, 0);
            trackPaint.setColor(trackColor);
            thumbPaint.setColor(thumbColor);
            // Each change to the popup is followed by an invalidate of its area, and popupHalfSize
            // is kept at half of popupSize.
            popup.backgroundColor = popupColor;
            popup.backgroundPaint.setColor(popupColor);
            popup.scrollView.invalidate(popup.popupBounds);
            popup.textPaint.setColor(textColor);
            popup.scrollView.invalidate(popup.popupBounds);
            popup.setTextSize(textSize);
            popup.popupSize = popupSize;
            popup.popupHalfSize = popupSize / 2;
            popup.scrollView.invalidate(popup.popupBounds);
            popup.alignment = alignment;
        } finally {
            // In finally, the TypedArray is recycled even if one of the reads above throws.
            theme_attrs.recycle();
        }
        autoHideRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips the hide while a drag is in progress, so a thumb held under the finger
                // stays visible.
                if (!dragging) {
                    if (offsetAnimator != null) {
                        offsetAnimator.cancel();
                    }
                    // Slide the scrollbar out towards the edge it sits on
                    offsetAnimator = ObjectAnimator.ofInt(FastScroller.this, "offsetX", (AppUtils.isRtl(recyclerView.getResources()) ? -1 : 1) * thumbWidth);
                    offsetAnimator.setInterpolator(new FastOutLinearInInterpolator());
                    offsetAnimator.setDuration(200);
                    offsetAnimator.start();
                }
            }

        };
        // Each scroll event brings the thumb back to offset 0 over 150 ms unless a slide-in was
        // already started, then restarts or cancels the auto-hide timer.
        final RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // In the layout editor's preview mode no animation or timer is started.
                if (!FastScroller.this.recyclerView.isInEditMode()) {
                    if (!hiding) {
                        if (offsetAnimator != null) {
                            offsetAnimator.cancel();
                        }
                        offsetAnimator = ObjectAnimator.ofInt(FastScroller.this, "offsetX", 0);
                        offsetAnimator.setInterpolator(new LinearOutSlowInInterpolator());
                        offsetAnimator.setDuration(150);
                        offsetAnimator.addListener(new FastScrollerAnimatorListener(FastScroller.this));
                        hiding = true;
                        offsetAnimator.start();
                    }

                    if (autoHideEnabled) {
                        scheduleAutoHide();
                    } else {
                        cancelAutoHide();
                    }
                }
            }
        };

        rv.addOnScrollListener(recyclerViewListener);
        // The timer also starts here, so a thumb that is never scrolled still slides out after
        // autoHideDelay.
        if (autoHideEnabled) {
            scheduleAutoHide();
        }
    }

    /**
     * downX and downY are the gesture's ACTION_DOWN position and lastY the previous y, all kept by
     * the caller; listener may be null. DOWN records the finger's distance from the thumb top.
     * MOVE starts a drag once a down inside the thumb has moved vertically past the touch slop. UP
     * or CANCEL ends the drag.
     */
    public void handleTouchEvent(MotionEvent ev, int downX, int downY,
                                 int lastY, FastScrollerListener listener) {
        ViewConfiguration config = ViewConfiguration.get(recyclerView.getContext());
        int action = ev.getAction();
        int y = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (this.isInsideThumb(downX, downY)) {
                    this.touchOffset = downY - thumbPosition.y;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isInsideThumb(downX, downY)
                        && Math.abs(y - downY) > config.getScaledTouchSlop()) {
                    // Once dragging begins, ancestor views may no longer intercept the gesture, so
                    // the list keeps receiving the moves.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    dragging = true;
                    // Adds the finger travel between the down and the last event, which happened
                    // before dragging was set.
                    touchOffset += lastY - downY;
                    popup.animateVisibility(true);
                    if (listener != null) {
                        listener.hide();
                    }
                }
                if (dragging) {
                    int top = 0;
                    int bottom = recyclerView.getHeight();
                    int maxScrollY = bottom - thumbHeight;
                    // Clamps the thumb top to the range 0 to height minus thumbHeight and turns it
                    // into a fraction. With height 1000, thumbHeight 100 and touchOffset 0, a y of
                    // 550 gives 550/900, about 0.61.
                    float boundedY = (float) Math.max(top, Math.min(maxScrollY, y - touchOffset));
                    float touchFraction = (boundedY - top) / (maxScrollY - top);
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    String sectionName;
                    if (itemCount != 0) {
                        int spanCount;
                        int rowCount;
                        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                            // Grid rows are rounded up: 10 items over 3 spans give 4 rows.
                            rowCount = (int) Math.ceil((double) itemCount / spanCount);
                        } else {
                            rowCount = itemCount;
                            spanCount = 1;
                        }
                        recyclerView.stopScroll();
                        // Refreshes scrollPositionState first, so the rowHeight read below is
                        // current.
                        recyclerView.updateScrollPositionState(recyclerView.scrollPositionState);
                        float pos = itemCount * touchFraction;
                        // Holds a pixel distance: the value getAvailableScrollHeight returns for
                        // rowCount rows of rowHeight, scaled by touchFraction.
                        int exactItemPos = (int) (recyclerView.getAvailableScrollHeight(
                                rowCount * recyclerView.scrollPositionState.rowHeight, 0) * touchFraction);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int rowHeight = recyclerView.scrollPositionState.rowHeight;
                        // Jump to the row under the thumb, offset by the part of the row already scrolled
                        int spanPosition = spanCount * exactItemPos / rowHeight;
                        // With one span, rowHeight 100 and exactItemPos 250, this scrolls to
                        // position 2 with offset -50, so half of that row sits above the top.
                        int spanOffset = -(exactItemPos % rowHeight);
                        layoutManager.scrollToPositionWithOffset(spanPosition, spanOffset);
                        if (recyclerView.getAdapter() instanceof FastScrollAdapter.SectionIndexer) {
                            // A fraction of exactly 1 would give index itemCount, one past the
                            // end, so one is subtracted; with 20 items the index is 19.
                            int index = (int) (touchFraction == 1f ? pos - 1f : pos);
                            sectionName = ((FastScrollAdapter.SectionIndexer) recyclerView.getAdapter()).getSectionName(index);
                        } else {
                            sectionName = "";
                        }
                    } else {
                        sectionName = "";
                    }
                    // Text is measured only when the name changes. The right edge is reset to the
                    // measured advance width so the popup fits the whole string.
                    if (!sectionName.equals(popup.sectionName)) {
                        popup.sectionName = sectionName;
                        popup.textPaint.getTextBounds(sectionName, 0, sectionName.length(), popup.textRect);
                        popup.textRect.right = (int) (popup.textRect.left + popup.textPaint.measureText(sectionName));
                    }
                    // An empty name, as with an adapter that is not a SectionIndexer or an empty
                    // list, fades the popup out.
                    popup.animateVisibility(!sectionName.isEmpty());

                    // The popup follows thumbPosition.y, which this method never changes;
                    // setThumbPosition updates it.
                    updatePopupPosition(recyclerView, popup, thumbPosition.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // touchOffset is cleared on every up or cancel. The popup fades and the listener
                // is told only if a drag had actually started.
                touchOffset = 0;
                if (dragging) {
                    dragging = false;
                    popup.animateVisibility(false);
                    if (listener != null) {
                        listener.show();
                    }
                }
                break;
        }
    }

    /**
     * Places the popup beside the thumb, or in the middle of the view, and redraws its old and new bounds.
     */
    private void updatePopupPosition(FastScrollAdapter recyclerView, FastScrollPopup popup, int y) {
        // Copies the current bounds before they change; backgroundBounds is used here to hold the
        // old area.
        popup.backgroundBounds.set(popup.popupBounds);
        if (popup.shouldDraw()) {
            int bgPadding = recyclerView.getScrollBarWidth();
            // Padding is the popup height left around the text, split evenly, and the width grows
            // past popupSize only for long text. With popupSize 88 and text 40 by 30, the padding
            // is 29 and the width is max(88, 98) = 98.
            int textPadding = (popup.popupSize - popup.textRect.height()) / 2;
            int top = 0;
            int size = Math.max(popup.popupSize, popup.textRect.width() + 2 * textPadding);
            // Alignment 1 centers the popup in the view
            if (popup.alignment == 1) {
                popup.popupBounds.left = (recyclerView.getWidth() - size) / 2;
                popup.popupBounds.right = popup.popupBounds.left + size;
                top = (recyclerView.getHeight() - popup.popupSize) / 2;
            } else {
                // When AppUtils.isRtl(popup.resources) is true the popup sits at the left, two scrollbar
                // widths in. Otherwise it sits at the right, two widths from the edge.
                if (AppUtils.isRtl(popup.resources)) {
                    popup.popupBounds.left = recyclerView.getScrollBarWidth() * 2;
                    popup.popupBounds.right = popup.popupBounds.left + size;
                } else {
                    popup.popupBounds.right = recyclerView.getWidth() - recyclerView.getScrollBarWidth() * 2;
                    popup.popupBounds.left = popup.popupBounds.right - size;
                }
                // Puts the popup's bottom half a scrollbar thumb height below y. top then clamps
                // it between bgPadding and height minus bgPadding minus popupSize, so it stays
                // inside the view.
                popup.popupBounds.top = y - popup.popupSize + recyclerView.getScrollBarThumbHeight() / 2;
                top = Math.max(bgPadding,
                        Math.min(popup.popupBounds.top, recyclerView.getHeight() - bgPadding - popup.popupSize));
            }
            popup.popupBounds.top = top;
            popup.popupBounds.bottom = popup.popupBounds.top + popup.popupSize;
        } else {
            // Empty bounds when nothing should be drawn, so the union below invalidates only the
            // area the popup left.
            popup.popupBounds.setEmpty();
        }


        // Union of the old and new popup bounds so both get redrawn
        popup.backgroundBounds.union(popup.popupBounds);
        recyclerView.invalidate(popup.backgroundBounds);


    }

    /**
     * Removes any pending hide; removing a callback that was never posted has no effect.
     */
    public void cancelAutoHide() {
        if (recyclerView != null) {
            recyclerView.removeCallbacks(autoHideRunnable);
        }
    }

    /**
     * Builds the thumb rectangle in trackRect, which is overwritten on each call, then grows it by
     * the negative hitSlop. An 8dp by 48dp thumb gets a 56dp by 96dp touch area.
     */
    public final boolean isInsideThumb(int x, int y) {
        trackRect.set(thumbPosition.x, thumbPosition.y,
                thumbPosition.x + thumbWidth, thumbPosition.y + thumbHeight);
        trackRect.inset(hitSlop, hitSlop);
        return trackRect.contains(x, y);
    }

    /**
     * Cancels before posting, so at most one hide is pending and every scroll pushes the hide back
     * by autoHideDelay.
     */
    public void scheduleAutoHide() {
        if (recyclerView != null) {
            cancelAutoHide();
            recyclerView.postDelayed(autoHideRunnable, autoHideDelay);
        }
    }

    /**
     * Returns early when the point is unchanged, so repeated calls trigger no redraw. Otherwise it
     * invalidates the full-height strips at the thumb's old and new columns, with the horizontal
     * offset applied.
     */
    public void setThumbPosition(int x, int y) {
        if (thumbPosition.x == x && thumbPosition.y == y) {
            return;
        }
        thumbRect.set(thumbPosition.x + offset.x, offset.y,
                thumbPosition.x + offset.x + thumbWidth, recyclerView.getHeight() + offset.y);
        this.thumbPosition.set(x, y);
        dirtyRect.set(thumbPosition.x + offset.x, offset.y,
                thumbPosition.x + offset.x + thumbWidth, recyclerView.getHeight() + offset.y);
        thumbRect.union(dirtyRect);
        recyclerView.invalidate(thumbRect);
    }

    @Keep
    public int getOffsetX() {
        return offset.x;
    }

    /**
     * Called on every frame of the slide animators through the "offsetX" property. It redraws the
     * union of the full-height strip at the old and the new x.
     */
    @Keep
    public void setOffsetX(int offsetX) {
        Point offset = this.offset;
        int offsetY = offset.y;
        int oldOffsetX = offset.x;
        if (oldOffsetX != offsetX || offsetY != offsetY) {
            thumbRect.set(thumbPosition.x + oldOffsetX, offsetY,
                    thumbPosition.x + oldOffsetX + thumbWidth, recyclerView.getHeight() +
                            offset.y);
            this.offset.set(offsetX, offsetY);
            dirtyRect.set(thumbPosition.x + this.offset.x, this.offset.y,
                    thumbPosition.x + this.offset.x + thumbWidth, recyclerView.getHeight() +
                            this.offset.y);
            thumbRect.union(dirtyRect);
            recyclerView.invalidate(thumbRect);
        }
    }
}
