/*
 * Runnable that sets the host fragment's scrollReset flag to true each time it runs.
 */
package app.ui.events;

public class ScrollResetTask implements Runnable {
    final public BrowserFragment host;
    public ScrollResetTask(BrowserFragment host) {

        this.host = host;
    }
    @Override
    public void run() {
        host.scrollReset = true;
    }
}
