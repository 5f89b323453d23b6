/*
 * Handles a Boolean activity result: true ends the whole process with System.exit(0), and false
 * shows a long toast with the file-opening error.
 */
package app.pdf.files;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.C.Browser.PDF.PDFActivity;
import com.C.Browser.R;

public final class FileOpenResultCallback implements ActivityResultCallback {
    public final PDFActivity activity;

    public FileOpenResultCallback(PDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result must be a Boolean; a null result throws NullPointerException when unboxed.
        boolean result = (Boolean) obj;
        if (result) {
            System.exit(0);
        } else {
            Toast.makeText(activity, R.string.file_opening_error, Toast.LENGTH_LONG).show();
        }
    }
}
