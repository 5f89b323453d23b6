package app.browser.callbacks;

/**
 * Declares no members; it serves only as a type.
 */
public interface MarkerInterfaceTwo {
}
