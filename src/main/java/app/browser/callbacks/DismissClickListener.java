/*
 * Click listener that only closes the AlertDialog it was built with; the ActivityContext argument
 * is accepted but never read.
 */
package app.browser.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(ActivityContext holder, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing is saved or launched here, so a button using this listener leaves every setting
        // as it was.
        dialog.dismiss();
    }
}
