// Stand-in for android-pdf-viewer's UriSource (com.github.barteksc.pdfviewer.source.UriSource, obfuscated h.j.b.a.m.c).
package h.j.b.a.m;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

import h.v.a.a;

/**
 * A PDF to show, given by its Uri (a file or a content Uri).
 */
public class c {
    public final Uri uri;

    public c(Uri uri) {
        this.uri = uri;
    }

    public a createDocument(Context context, PdfiumCore core, String password) throws IOException {
        ParcelFileDescriptor fd = "file".equals(uri.getScheme())
                ? ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY)
                : context.getContentResolver().openFileDescriptor(uri, "r");
        return core.c(fd, password);
    }
}
