// Stand-in for pdfium's PdfDocument (com.shockwave.pdfium.PdfDocument, obfuscated h.v.a.a) with its Meta (h.v.a.a.c).
package h.v.a;

import java.util.HashMap;
import java.util.Map;

/**
 * An open PDF: its page count, first page size in points and Info; {@link #c} maps each opened
 * page to its handle.
 */
public class a {
    public final Map<Integer, Long> c = new HashMap<>();
    /**
     * A plain settable field here; pdfium reads the page count natively instead.
     */
    public int pageCount;
    public int pageWidth;
    public int pageHeight;
    public final c meta = new c();

    /** The document's Info: title {@code a}, author {@code b}, creation date {@code c}. */
    public static class c {
        public String a;
        public String b;
        public String c;
    }
}
