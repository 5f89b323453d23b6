package app.fastscroll.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.C.Browser.Music.addon.fastscrollrecyclerview.FastScroller;

/**
 * Clears the scroller's hiding flag (set while the show animation runs) however it stops, so the next show may
 * start.
 */
public class FastScrollerAnimatorListener extends AnimatorListenerAdapter {

    public final FastScroller scroller;

    public FastScrollerAnimatorListener(FastScroller scroller){
        this.scroller = scroller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Cancel must reset the flag too, or an interrupted animation leaves the scroller marked
        // busy.
        scroller.hiding = false;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scroller.hiding = false;
    }


}
