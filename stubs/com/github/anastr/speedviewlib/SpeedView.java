// Stand-in for com.github.anastr.speedviewlib.SpeedView (speedviewlib, not served here).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A speed gauge that keeps the speed it is sent and shows it as text.
 */
public class SpeedView extends View {
    public float speed;
    public boolean withTremble = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    /** speedTo: shows the given speed. */
    public void k(long speed) {
        // Jumps at once; speedviewlib's speedTo animates there. Tremble is never drawn.
        this.speed = speed;
        invalidate();
    }

    /** stop: the gauge stays at its current speed. */
    public void l() {
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(String.valueOf((long) speed), getWidth() / 2f, getHeight() / 2f, paint);
    }
}
