package app.pdf.files;

import com.C.Browser.PDF.PDFActivity;

/**
 * Result callback whose result object is ignored. Only activity.documentUri at call time decides
 * what reloads.
 */
public final class PdfReloadCallback implements f.a.e.b {
    public final PDFActivity activity;

    public PdfReloadCallback(PDFActivity activity) {
        this.activity = activity;
    }

    // Reloads the current document once the launched activity returns.
    @Override
    public final void a(Object obj) {
        activity.loadPdf(activity.documentUri);
    }
}
