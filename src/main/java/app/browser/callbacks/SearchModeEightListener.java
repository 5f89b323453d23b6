/*
 * Click listener for the search-mode bottom sheet. It saves search mode 8 in BrowserMain's prefs
 * and then closes the sheet, so the choice persists after the sheet is gone.
 */
package app.browser.callbacks;

import android.view.View;

import com.C.Browser.Activity.SearchActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.C.Browser.BrowserMain;

public class SearchModeEightListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public SearchModeEightListener(SearchActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BrowserMain.instance.getPrefs().setSearchMode(8);
        dialog.dismiss();
    }
}
