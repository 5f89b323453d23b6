/*
 * Contract for receivers of motion steps: move, scale and rotate by given amounts, then finish.
 */
package app.ui.motion;

public interface MotionListener {
    void moveBy(float x, float y);

    void scaleBy(float value, float z);

    void rotateBy(float horizontal, float vertical);

    void finish();
}
