/*
 * No-op DialogInterface click handler shared through a single static instance.
 */
package app.pdf.files;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Created once when the class is loaded and reused by every caller.
     */
    public static final DismissClickListener instance;

    static {
        instance = new DismissClickListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog dismisses itself.
    }
}
