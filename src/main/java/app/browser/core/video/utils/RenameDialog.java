package app.browser.core.video.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.C.Browser.R;

/**
 * Shows at once a dialog that asks for a new name, filled in with the current one. OK hands the
 * text to {@link #onRename}; the dialog closing in any way calls onDismiss.
 */
public abstract class RenameDialog implements DialogInterface.OnDismissListener {
    public AlertDialog dialog;
    public EditText text;

    public RenameDialog(Context context, String name) {
        text = new EditText(context);
        text.setText(name);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.download_rename)
                .setView(text)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    // OK also dismisses the dialog, so onDismiss follows onRename. Cancel and back
                    // reach only onDismiss.
                    public void onClick(DialogInterface d, int which) {
                        onRename(text.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(this)
                .create();
        // The dialog is shown from the constructor, so creating an instance is enough to show it.
        dialog.show();
    }

    public abstract void onRename(String name);
}
