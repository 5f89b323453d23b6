package app.browser.callbacks;

import android.view.View;

import com.C.Browser.Activity.SearchActivity;
import com.C.Browser.BrowserMain;

/**
 * Saves search mode 1 and closes the dialog; the activity argument is not kept.
 */
public class SearchModeOneListener implements View.OnClickListener {
    public final h.l.b.e.i.d dialog;

    public SearchModeOneListener(SearchActivity activity, h.l.b.e.i.d dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The mode is saved before the dialog is dismissed.
        BrowserMain.instance.getPrefs().setSearchMode(1);
        dialog.dismiss();
    }
}
