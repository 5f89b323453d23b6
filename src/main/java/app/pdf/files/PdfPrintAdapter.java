/*
 * Sends an existing PDF to the print framework without changing it. onLayout reports a document
 * named after the uri's last path segment. onWrite copies the bytes from the content resolver into
 * the print destination. It reports all pages as written, whatever range was asked for.
 */
package app.pdf.files;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Prints a PDF as it is: the document behind the Uri is written, all its pages, to the print
 * output.
 */
public class PdfPrintAdapter extends PrintDocumentAdapter {
    public final Context context;
    public final Uri uri;

    public PdfPrintAdapter(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // Checks for cancellation before reporting anything, so a cancelled layout never reaches
        // onLayoutFinished.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The true argument marks the layout as changed, and the content type tells the framework
        // this is a document rather than a photo.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(uri.getLastPathSegment())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // try-with-resources closes both streams even when the copy fails; an IOException while
        // opening, reading or writing ends in onWriteFailed with its message.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            copy(in, out);
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }

    /** Copies in to out, to the end of in. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream and 0 only for an empty buffer, which this 8192-byte
        // one never is, so "> 0" stops exactly at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
