package app.browser.callbacks;

import android.view.View;

/**
 * Only closes the dialog; the holder argument is not kept.
 */
public class DismissClickListener implements View.OnClickListener {

    public final f.b.c.i_2 dialog;

    public DismissClickListener(ActivityContext holder, f.b.c.i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
