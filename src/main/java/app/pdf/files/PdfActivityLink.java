package app.pdf.files;

import com.C.Browser.PDF.PDFActivity;

/**
 * Holds one PDFActivity in a final field; it has no methods of its own.
 */
public final class PdfActivityLink {
    public final PDFActivity activity;

    public PdfActivityLink(PDFActivity activity) {
        this.activity = activity;
    }
}
