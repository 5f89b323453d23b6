// Stand-in for a listener interface of android-pdf-viewer (com.github.barteksc.pdfviewer.listener, obfuscated h.j.b.a.j.e_2).
package h.j.b.a.j;

/**
 * A PDF view listener; EmptyCallback implements it and no member of it is called.
 */
public interface e_2 {
}
