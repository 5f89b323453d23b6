package app.browser.callbacks;

import android.view.View;

import com.C.Browser.Activity.SearchActivity;
import com.C.Browser.BrowserMain;

/**
 * Saves search mode 7 and closes the dialog; the activity argument is not kept.
 */
public class SearchModeSevenListener implements View.OnClickListener {
    public final h.l.b.e.i.d dialog;


    public SearchModeSevenListener(SearchActivity activity, h.l.b.e.i.d dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The mode is saved before the dialog is dismissed.
        BrowserMain.instance.getPrefs().setSearchMode(7);
        dialog.dismiss();

    }
}
