package app.ui.events;

/**
 * Ties a page's scroll callback to the fragment whose banner the scroll hides.
 */
public class WebViewOwner {
    final public BrowserFragment owner;

    public WebViewOwner(BrowserFragment owner) {

        // The fragment itself is held, so the scroll callback keeps it reachable.
        this.owner = owner;
    }
}
