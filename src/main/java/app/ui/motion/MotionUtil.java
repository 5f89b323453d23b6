/*
 * Static entry points taking a MotionListener; both methods return without touching the listener.
 */
package app.ui.motion;

final public class MotionUtil {

    static public void translate(MotionListener listener, float x, float y) {


    }

    public static void reset(MotionListener mListener) {
    }
}
