package com.C.Browser.Music.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A check mark of two strokes turned 45 degrees; TickAnimation drives the stroke lengths.
 */
public class SuccessTickView extends View {

    /**
     * Pixels per dp; every length below is in dp times this, so at density 2 the stroke is 6 px
     * thick.
     */
    public final float density = getResources().getDisplayMetrics().density;
    /** Stroke thickness and corner radius. */
    public final float weight = 3 * density;
    public final float radius = 1.2f * density;
    public boolean leftGrowing;
    public float leftLength;
    public float rightLength;
    public float minLeftLength = 3.3f * density;
    public float finalLeftLength = 15 * density;
    public float maxLeftLength = 21.7f * density;
    public float finalRightLength = 25 * density;
    public float maxRightLength = 31.7f * density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xa5, 0xdc, 0x86));
    }

    /**
     * While the left stroke grows it extends from the tick's left end; afterwards it keeps its
     * right end at the corner and shrinks or grows towards the left. The right stroke rises from
     * the corner.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Turned about the centre, the flat left bar and the upright right bar form the tick.
        canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
        float w = getWidth() / 1.2f;
        float h = getHeight() / 1.4f;
        // With w 100 px at density 1: (100 + 15) / 2 + 3 - 1 = 59.5, the right end of the left
        // stroke.
        float corner = (w + finalLeftLength) / 2 + weight - 1;
        float top = (h + finalRightLength) / 2;
        RectF left = leftGrowing ? new RectF(0, top, leftLength, top + weight)
                : new RectF(corner - leftLength, top, corner, top + weight);
        canvas.drawRoundRect(left, radius, radius, paint);
        float rightLeft = (w + finalLeftLength) / 2;
        // One pixel above the left stroke's bottom edge, so the right stroke ends inside it.
        float bottom = top + weight - 1;
        canvas.drawRoundRect(new RectF(rightLeft, bottom - rightLength, rightLeft + weight, bottom), radius, radius, paint);
    }
}
