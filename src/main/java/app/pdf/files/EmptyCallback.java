/*
 * Stateless singleton that adds no members to the interface it implements.
 */
package app.pdf.files;

public final class EmptyCallback implements h.j.b.a.j.e_2 {
    public static final EmptyCallback instance;

    static {
        instance = new EmptyCallback();
    }
}
