package app.fastscroll.listener;

/**
 * Lets a caller show or hide the fast scroller without knowing its class.
 */
public interface FastScrollerListener {
    /**
     * Hide FastScroller
     */
    void hide();

    /**
     * Show FastScroller
     */
    void show();

}
