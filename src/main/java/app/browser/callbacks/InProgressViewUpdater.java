package app.browser.callbacks;

/**
 * Redraws the list of downloads in progress.
 */
public interface InProgressViewUpdater {
    /**
     * Implementations redraw the in-progress list after it changes.
     */
    void updateInProgressView();
}
