package app.browser.callbacks;

/**
 * Redraws the list of completed downloads.
 */
public interface CompletedViewUpdater {
    /**
     * Implementations redraw the completed list after it changes.
     */
    void updateCompletedView();
}
