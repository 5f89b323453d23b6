/*
 * Returns DownloadsActivity to its stopped state: the speed is reset, the button reads "Start
 * Download" again, and the in-progress adapter is marked stopped.
 */
package app.browser.callbacks;

import com.C.Browser.Activity.DownloadsActivity;

public class DownloadsRefresher implements Runnable {
    public final DownloadsActivity activity;

    public DownloadsRefresher(DownloadsActivity downloadsActivity) {
        this.activity = downloadsActivity;
    }

    @Override
    public void run() {
        this.activity.resetSpeed();
        this.activity.playStopButton.setText("Start Download");
        this.activity.getInProgressAdapter().isStopped = true;
    }
}
