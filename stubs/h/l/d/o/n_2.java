// Stand-in for an unidentified Google interface (obfuscated h.l.d.o.n_2) that ActivityContext implements.
package h.l.d.o;

/**
 * Declares nothing: no member of it is called.
 */
public interface n_2 {
}
