/*
 * Checked exception that only passes a message string to Exception.
 */
package app.ui.widget.error;

public class TickViewException extends Exception {

    public TickViewException(String message) {
        super(message);
    }
}
