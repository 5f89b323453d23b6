/*
 * Handles a Boolean activity result for saving: true calls the activity's saveToDownloads with its
 * pending fileToSave and the flag true, and false shows a short failure toast.
 */
package app.pdf.files;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.C.Browser.PDF.PDFActivity;
import com.C.Browser.R;

public final class SaveResultCallback implements ActivityResultCallback {
    public final PDFActivity activity;

    public SaveResultCallback(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A null result throws NullPointerException when unboxed.
        boolean result = (Boolean) obj;
        if (result) {
            activity.saveToDownloads(activity.fileToSave, true);
        } else {
            Toast.makeText(activity, R.string.save_to_download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
