// Stand-in for MaterialDialogs 0.9's DialogAction (obfuscated h.b.a.b).
package h.b.a;

/**
 * The dialog button that was pressed.
 */
public enum b {
    POSITIVE, NEUTRAL, NEGATIVE
}
