/*
 * Runnable singleton that re-enables ThrottledClickListener clicks by setting its shared flag.
 */
package app.click;

public final class ResetClickTask implements Runnable {

    public static final ResetClickTask INSTANCE = new ResetClickTask();

    @Override
    public final void run() {
        ThrottledClickListener.enabled = true;
    }
}
