/*
 * Holds the state of the section-name bubble that FastScroller shows while the thumb is dragged:
 * paints, the section text, size, alignment, bounds and an alpha value that fades in and out.
 * FastScroller measures into textRect, places popupBounds and checks shouldDraw. This class only
 * keeps that state and asks the FastScrollAdapter to redraw popupBounds whenever size, text size
 * or alpha change.
 */
package com.C.Browser.Music.addon.fastscrollrecyclerview;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.Keep;

import app.util.AppUtils;

import app.fastscroll.listener.FastScrollAdapter;

public class FastScrollPopup {
    public Path path = new Path();
    public RectF backgroundRect = new RectF();
    public FastScrollAdapter scrollView;
    public Resources resources;
    public int alignment;
    public int popupSize;
    public int popupHalfSize;
    public Paint textPaint;
    public String sectionName;
    public int backgroundColor = Color.BLACK;
    public Paint backgroundPaint;
    public ObjectAnimator alphaAnimator;
    public Rect backgroundBounds = new Rect();
    public Rect textBounds = new Rect();
    public Rect popupBounds = new Rect();
    public Rect textRect = new Rect();
    public float alpha = 1f;

    public boolean visible;

    public FastScrollPopup(Resources resources, FastScrollAdapter scrollView) {
        this.resources = resources;
        this.scrollView = scrollView;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAlpha(0);
        // 56sp is converted to pixels with the display metrics, so the default text size follows
        // the device's font scale.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 56,
                resources.getDisplayMetrics());
        setTextSize(textSize);
        // popupHalfSize must stay at half of popupSize; FastScroller resets both together when it
        // applies styled sizes.
        popupSize = AppUtils.dpToPx(resources, 88);
        popupHalfSize = popupSize / 2;
        scrollView.invalidate(popupBounds);
    }


    /**
     * Only a change in visibility starts an animation, so repeated calls with the same value leave
     * a running fade alone. A change cancels the current fade and animates from the present alpha
     * to 1 over 200 ms, or to 0 over 150 ms.
     */
    public void animateVisibility(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }

            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", visible ? 1f : 0f);
            alphaAnimator.setDuration(visible ? 200 : 150);
            alphaAnimator.start();
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so nothing is drawn before any section
     * is set, after a drag ends on an empty name, or once the fade reaches 0.
     */
    public boolean shouldDraw() {
        return alpha > 0f && !TextUtils.isEmpty(sectionName);
    }

    public void setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        scrollView.invalidate(popupBounds);
    }


    @Keep
    public float getAlpha() {
        return alpha;
    }


    /**
     * Called on every animation frame, so each fade step redraws the popup area.
     */
    @Keep
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        scrollView.invalidate(popupBounds);
    }
}
