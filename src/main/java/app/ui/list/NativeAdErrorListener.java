/*
 * Reports a native ad failure on AddActivity as a short toast, built from the error's fields under
 * the labels domain, code and message.
 */
package app.ui.list;

import android.widget.Toast;

import com.C.Browser.AddButton.AddActivity;

import h.l.b.d.a.c;
import h.l.b.d.a.n_2;

/**
 * NATIVE AD FAILED TO LOAD LISTENER FOR {@link AddActivity}
 */

public class NativeAdErrorListener extends c {

    public final AddActivity activity;

    public NativeAdErrorListener(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void r(n_2 error) {
        // The %d slot takes error.a, so that field must hold an integral number or String.format
        // throws.
        String loadErrorText = "Failed to load native ad with error " +
                String.format("domain: %s, code: %d, message: %s",
                        error.c, error.a, error.b);
        Toast.makeText(activity, loadErrorText, Toast.LENGTH_SHORT)
                .show();

    }
}
