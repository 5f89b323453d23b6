package app.browser.callbacks;

import app.video.list.model.DownloadItem;

/**
 * Takes a finished download into the completed list.
 */
public interface CompletedAdder {
    /**
     * Receives the item after its download has finished.
     */
    void addCompleted(DownloadItem item);
}
