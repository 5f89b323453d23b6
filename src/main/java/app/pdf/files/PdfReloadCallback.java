package app.pdf.files;

import androidx.activity.result.ActivityResultCallback;

import com.C.Browser.PDF.PDFActivity;

/**
 * Reloads the activity's current documentUri through loadPdf whenever a launched activity returns,
 * ignoring the result object.
 */
public final class PdfReloadCallback implements ActivityResultCallback {
    public final PDFActivity activity;

    public PdfReloadCallback(PDFActivity activity) {
        this.activity = activity;
    }

    // Reloads the current document once the launched activity returns.
    @Override
    public final void onActivityResult(Object obj) {
        activity.loadPdf(activity.documentUri);
    }
}
