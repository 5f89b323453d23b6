/*
 * Extends the standard app-bar scrolling behavior. After the superclass positions the child, it
 * sets the child's bottom padding to the app bar's total scroll range plus the app bar's current
 * top, and requests a layout only when that value has changed.
 */
package com.C.Browser.Browsers.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehaviour extends AppBarLayout.ScrollingViewBehavior {
    public AppBarLayout appBarLayout;

    public FixScrollingFooterBehaviour() {
        // Default constructor
    }

    public FixScrollingFooterBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cast and cached, so a later dependency never replaces it; a
        // first dependency that is not an AppBarLayout throws ClassCastException here.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        super.onDependentViewChanged(parent, child, dependency);

        // For example, a scroll range of 150 with the top at -50 gives 100, and a top of -150
        // gives 0.
        int bottomPadding = appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
        final boolean shouldUpdatePadding = bottomPadding != child.getPaddingBottom();

        if (shouldUpdatePadding) {
            // Keep the bottom padding equal to the app bar's scroll range offset by its current top.
            child.setPadding(
                    child.getPaddingLeft(),
                    child.getPaddingTop(),
                    child.getPaddingRight(),
                    bottomPadding
            );
            child.requestLayout();
        }

        return shouldUpdatePadding;
    }
}
