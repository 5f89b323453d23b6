/*
 * Animates a SuccessTickView by setting its left and right stroke lengths and leftGrowing flag on
 * each frame, then calling invalidate so the view redraws. Up to 0.54 of interpolated time nothing
 * changes. After that, each of three phases recomputes both lengths from the view's max, min and
 * final values.
 */
package app.ui.widget.anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.C.Browser.Music.ui.widget.view.SuccessTickView;

public class TickAnimation extends Animation {

    public final SuccessTickView view;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        if (interpolatedTime > 0.540 && interpolatedTime <= 0.700) {
            view.leftGrowing = true;
            // Linear over 0.16 of the run: at 0.62 this is half of maxLeftLength, and at 0.70 it
            // is the full maximum.
            view.leftLength = (view.maxLeftLength * (interpolatedTime - 0.540f)) / 0.16f;
            if (interpolatedTime > 0.650) {
                // The right stroke starts at 0.65, and the next phase keeps the same formula, so
                // it reaches maxRightLength exactly at 0.84.
                view.rightLength = (view.maxRightLength * (interpolatedTime - 0.650f)) / 0.19f;
            }
            SuccessTickView tickView = this.view;
            tickView.invalidate();
        } else if (interpolatedTime > 0.700 && interpolatedTime <= 0.840) {
            view.leftGrowing = false;
            view.leftLength = ((1.0f - ((interpolatedTime - 0.700f) / 0.14f)) * view.maxLeftLength);
            // At 0.84 the formula gives zero, so the clamp leaves minLeftLength, which is where
            // the last phase starts.
            if (view.leftLength < view.minLeftLength) {
                view.leftLength = view.minLeftLength;
            }
            view.rightLength = (view.maxRightLength * (interpolatedTime - 0.650f)) / 0.19f;
            SuccessTickView tickView = this.view;
            tickView.invalidate();
        } else if (interpolatedTime > 0.840 && interpolatedTime <= 1.0f) {
            view.leftGrowing = false;
            view.leftLength = (view.finalLeftLength - view.minLeftLength) * ((interpolatedTime - 0.840f) / 0.16f) + view.minLeftLength;
            // Shrinks the right stroke from its maximum back to its final length.
            view.rightLength = (1.0f - (interpolatedTime - 0.840f) / 0.16f) * (view.maxRightLength - view.finalRightLength) + view.finalRightLength;
            SuccessTickView tickView = this.view;
            tickView.invalidate();
        }
    }

    public TickAnimation(SuccessTickView successTickView) {
        this.view = successTickView;
    }
}
