/*
 * Handles a document Uri returned by a launched activity, and does nothing for null. If the
 * activity already has a different document, the Uri opens in a new instance of the same activity
 * class; otherwise it becomes documentUri and loads in place.
 */
package app.pdf.files;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.C.Browser.PDF.PDFActivity;

public final class UriOpenCallback implements ActivityResultCallback {
    public final PDFActivity activity;

    public UriOpenCallback(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            Uri current = activity.documentUri;
            // A different document opens in a new instance of the activity.
            if (current != null && !uri.equals(current)) {
                Intent intent = new Intent(activity, activity.getClass());
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                // Also used when nothing is open yet, or when the same Uri comes back, which
                // reloads it.
                activity.documentUri = uri;
                activity.loadPdf(uri);
            }
        }
    }
}
